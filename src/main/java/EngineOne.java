/**
 * Engine variant whose constructor installs a new HexBufferReader as the inherited reader.
 */
public class EngineOne extends BaseEngine {

	public EngineOne() {

		reader = new HexBufferReader();
	}
}
