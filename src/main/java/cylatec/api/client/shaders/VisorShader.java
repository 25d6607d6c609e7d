package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.Shader;

/**
 * Holds the looks of every visor type; state is the index of the active one.
 */
@SideOnly(Side.CLIENT)
public class VisorShader extends Shader
{
	public final VisorShaderData[] datas;
	public int state;
	
	public VisorShader(VisorShaderData[] datas)
	{
		this.datas = datas;
	}
	
	/** Makes data the active look; an unknown one selects the first. */
	public void setState(VisorShaderData data)
	{
		state = 0;
		for (int i = 0; i < datas.length; i++)
			if (datas[i] == data) state = i;
	}
}
