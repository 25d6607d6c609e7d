/*
 * Default instance with no-op shader hooks; the public static field can be reassigned.
 */
package gallador.api;

public class Passthrough {

	public static Passthrough instance = new Passthrough();
	
	public void loadPostProcessor(PostProcessor pp) {
		
	}
	
	public void updateShaderStates() {
		
	}
	
}
