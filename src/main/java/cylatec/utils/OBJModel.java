package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cylatec.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A Wavefront OBJ model as a list of triangles (x, y, z, u, v, nx, ny, nz per corner; faces with
 * more corners are split as fans). It is drawn through a display list made on the first draw.
 */
@SideOnly(Side.CLIENT)
public class OBJModel
{
	public static final int STRIDE = 8;

	public final float[] data;
	private int list = -1;

	public OBJModel(float[] data)
	{
		this.data = data;
	}

	public int getTriangles()
	{
		return data.length / (STRIDE * 3);
	}

	/** The model, or an empty one (logged) when the file is missing or broken, so a reload goes on. */
	public static OBJModel tryLoadModel(ResourceLocation loc)
	{
		return new OBJModel(tryParse(loc));
	}

	protected static float[] tryParse(ResourceLocation loc)
	{
		try
		{
			InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(loc).func_110527_b();
			try
			{ return parse(in); }
			finally
			{ in.close(); }
		}
		catch(Exception e)
		{
			Main.LOGGER.warn("Could not load model " + loc + ": " + e);
			return new float[0];
		}
	}

	public static float[] parse(InputStream in) throws IOException
	{
		List<float[]> v = new ArrayList<float[]>(), vt = new ArrayList<float[]>(), vn = new ArrayList<float[]>();
		List<Float> out = new ArrayList<Float>();
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		String line;
		while((line = r.readLine()) != null)
		{
			String[] p = line.trim().split("\\s+");
			if(p[0].equals("v") || p[0].equals("vn") || p[0].equals("vt"))
			{
				float[] f = new float[3];
				for(int i = 1; i < p.length && i <= 3; i++)
					f[i - 1] = Float.parseFloat(p[i]);
				(p[0].equals("v") ? v : p[0].equals("vn") ? vn : vt).add(f);
			}
			else if(p[0].equals("f"))
			{
				for(int i = 2; i + 1 < p.length; i++)
				{
					corner(out, p[1], v, vt, vn);
					corner(out, p[i], v, vt, vn);
					corner(out, p[i + 1], v, vt, vn);
				}
			}
		}
		float[] data = new float[out.size()];
		for(int i = 0; i < data.length; i++)
			data[i] = out.get(i);
		return data;
	}

	/** One face corner "v", "v/vt", "v//vn" or "v/vt/vn"; indices count from 1, negative ones from the end. */
	private static void corner(List<Float> out, String s, List<float[]> v, List<float[]> vt, List<float[]> vn)
	{
		String[] i = s.split("/");
		float[] pos = get(v, i[0]);
		float[] tex = i.length > 1 && !i[1].isEmpty() ? get(vt, i[1]) : new float[3];
		float[] nor = i.length > 2 && !i[2].isEmpty() ? get(vn, i[2]) : new float[3];
		out.add(pos[0]); out.add(pos[1]); out.add(pos[2]);
		// OBJ counts v from the bottom of the texture, Minecraft from the top.
		out.add(tex[0]); out.add(1F - tex[1]);
		out.add(nor[0]); out.add(nor[1]); out.add(nor[2]);
	}

	private static float[] get(List<float[]> list, String index)
	{
		int i = Integer.parseInt(index);
		return list.get(i < 0 ? list.size() + i : i - 1);
	}

	public void renderAll()
	{
		if(list < 0)
		{
			list = GLAllocation.func_74526_a(1);
			GL11.glNewList(list, GL11.GL_COMPILE);
			Tessellator t = Tessellator.field_78398_a;
			t.func_78371_b(GL11.GL_TRIANGLES);
			for(int i = 0; i < data.length; i += STRIDE)
			{
				t.func_78375_b(data[i + 5], data[i + 6], data[i + 7]);
				t.func_78374_a(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4]);
			}
			t.func_78381_a();
			GL11.glEndList();
		}
		GL11.glCallList(list);
	}

	/** Frees the display list; the next draw makes it again. */
	public void delete()
	{
		if(list >= 0)
			GLAllocation.func_74523_b(list);
		list = -1;
	}
}
