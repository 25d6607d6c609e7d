package gallador.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered shaders. shadersActive is set by the core while its shaders run; without the
 * core it stays false and shader work is skipped.
 */
public class ShaderRegistry
{
	public static boolean shadersActive = false;
	
	public static final List<Shader> SHADERS = new ArrayList<Shader>();
	
	public static void addShader(Shader shader)
	{
		if (!SHADERS.contains(shader))
		{
			SHADERS.add(shader);
			Passthrough.instance.updateShaderStates();
		}
	}
}
