package gallador.api;

import org.lwjgl.opengl.GL20;

/**
 * GL helpers for shader code. framebuffers is set by the core when it renders through
 * framebuffers.
 */
public class GLSLHelper
{
	public static boolean framebuffers = false;
	
	public static boolean framebuffersEnabled()
	{
		return framebuffers;
	}
	
	/** Sets an int uniform of the bound program; a location below 0 is skipped, as GL does. */
	public static void uniform1i(int location, int value)
	{
		if (location >= 0) GL20.glUniform1i(location, value);
	}
}
