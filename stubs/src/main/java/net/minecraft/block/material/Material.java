// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material().replaceable().nonSolid();
	public static final Material field_151577_b = new Material();
	public static final Material field_151578_c = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151576_e = new Material();
	public static final Material field_151573_f = new Material();
	/**
	 * Water and lava are plain Material with the liquid flag here, not the MaterialLiquid subclass
	 * Minecraft uses; the flag also clears solid and sets replaceable, as MaterialLiquid does.
	 */
	public static final Material field_151586_h = new Material().liquid();
	public static final Material field_151587_i = new Material().liquid();
	public static final Material field_151584_j = new Material().translucent();
	public static final Material field_151585_k = new Material().nonSolid();
	public static final Material field_151581_o = new Material().nonSolid().replaceable();
	public static final Material field_151595_p = new Material();
	public static final Material field_151594_q = new Material().nonSolid();
	public static final Material field_151592_s = new Material().translucent();
	public static final Material field_151591_t = new Material();
	public static final Material field_151588_w = new Material().translucent();
	public static final Material field_151597_y = new Material().nonSolid().replaceable().translucent();
	public static final Material field_151596_z = new Material();
	public static final Material field_151572_C = new Material();
	public static final Material field_151567_E = new Material().nonSolid().translucent();
	public static final Material field_76233_E = new Material().translucent();

	private boolean solid = true;
	private boolean liquid;
	private boolean replaceable;
	private boolean translucent;

	private Material nonSolid() { solid = false; return this; }
	private Material liquid() { liquid = true; solid = false; replaceable = true; return this; }
	protected Material replaceable() { replaceable = true; return this; }
	protected Material translucent() { translucent = true; return this; }

	public boolean func_76224_d() { return liquid; }
	public boolean func_76220_a() { return solid; }
	public boolean func_76230_c() { return solid; }
	public boolean func_76222_j() { return replaceable; }
	public boolean func_76218_k() { return !translucent && solid; }
}
