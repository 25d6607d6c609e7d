package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * An OBJ model drawn into the chunk's Tessellator (quads mode) with the UVs mapped onto a block
 * icon; every triangle becomes a quad whose last corner repeats.
 */
@SideOnly(Side.CLIENT)
public class OBJBlockModel extends OBJModel
{
	public OBJBlockModel(float[] data)
	{
		super(data);
	}

	public static OBJBlockModel tryLoadModel(ResourceLocation loc)
	{
		return new OBJBlockModel(tryParse(loc));
	}

	public void renderBlock(Tessellator t, IIcon icon, double x, double y, double z)
	{
		for(int i = 0; i < data.length; i += STRIDE)
		{
			vertex(t, icon, x, y, z, i);
			// The third corner of each triangle is sent twice.
			if((i / STRIDE) % 3 == 2)
				vertex(t, icon, x, y, z, i);
		}
	}

	private void vertex(Tessellator t, IIcon icon, double x, double y, double z, int i)
	{
		t.func_78374_a(x + data[i], y + data[i + 1], z + data[i + 2], icon.func_94214_a(data[i + 3] * 16D), icon.func_94207_b(data[i + 4] * 16D));
	}
}
