package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.client.MetroidClientTickHandler;

import net.minecraft.client.audio.ITickableSound;
import net.minecraft.util.ResourceLocation;

/**
 * The rising sound while the hypermode key is held; it stops as soon as the request is let go.
 */
@SideOnly(Side.CLIENT)
public class MovingSoundHypermodeRequest extends StaticSound implements ITickableSound
{
	private boolean done = false;

	public MovingSoundHypermodeRequest()
	{
		super(new ResourceLocation("mc3", "hyper.request"));
	}

	@Override
	public boolean func_147667_k()
	{
		return done;
	}

	@Override
	public void func_73660_a()
	{
		if(MetroidClientTickHandler.hyperHeld == 0)
			done = true;
	}
}
