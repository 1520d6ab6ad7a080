/**
 * Engine variant whose constructor sets the inherited reader to a new HexBufferReader.
 */
public class EngineThree extends BaseEngine {

	public EngineThree() {

		reader = new HexBufferReader();
	}
}
