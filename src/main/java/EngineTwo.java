/**
 * Engine variant that only replaces the inherited reader with a new HexBufferReader.
 */
public class EngineTwo extends BaseEngine {

	public EngineTwo() {

		reader = new HexBufferReader();
	}
}
