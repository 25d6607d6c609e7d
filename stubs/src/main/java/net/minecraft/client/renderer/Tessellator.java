// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer;

/** Takes vertices and draws nothing; draw() reports how many vertices it was given. */
public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();
	private int vertexCount;

	public void func_78382_b() { vertexCount = 0; }
	public void func_78371_b(int mode) { vertexCount = 0; }
	public int func_78381_a()
	{
		int n = vertexCount;
		vertexCount = 0;
		return n;
	}
	public void func_78374_a(double x, double y, double z, double u, double v) { ++vertexCount; }
	public void func_78377_a(double x, double y, double z) { ++vertexCount; }
	public void func_78375_b(float x, float y, float z) {}
	public void func_78380_c(int brightness) {}
	public void func_78386_a(float r, float g, float b) {}
	public void func_78370_a(int r, int g, int b, int a) {}
	public void func_78378_d(int color) {}
}
