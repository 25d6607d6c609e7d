// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class Potion
{
	public static final Potion[] field_76425_a = new Potion[32];
	public static final Potion field_76424_c = new Potion(1, false, 8171462).func_76390_b("potion.moveSpeed");
	public static final Potion field_76421_d = new Potion(2, true, 5926017).func_76390_b("potion.moveSlowdown");
	public static final Potion field_76430_j = new Potion(8, false, 7889559).func_76390_b("potion.jump");
	public static final Potion field_76431_k = new Potion(9, true, 5578058).func_76390_b("potion.confusion");
	public static final Potion field_76429_m = new Potion(11, false, 10044730).func_76390_b("potion.resistance");
	public static final Potion field_76426_n = new Potion(12, false, 14981690).func_76390_b("potion.fireResistance");
	public static final Potion field_76427_o = new Potion(13, false, 3035801).func_76390_b("potion.waterBreathing");
	public static final Potion field_76436_u = new Potion(19, true, 5149489).func_76390_b("potion.poison");

	public final int field_76415_H;
	private String field_76416_I = "";

	/**
	 * The bad and color arguments are dropped in this stub, while Minecraft keeps them for the
	 * harmful flag and the liquid color.
	 */
	protected Potion(int id, boolean bad, int color)
	{
		field_76415_H = id;
		field_76425_a[id] = this;
	}

	public int func_76396_c() { return field_76415_H; }
	public Potion func_76390_b(String name) { field_76416_I = name; return this; }
	public String func_76393_a() { return field_76416_I; }

	/** One tick of the effect; of these only poison acts by itself. */
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		if (this == field_76436_u && entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
	}

	public boolean func_76397_a(int duration, int amplifier)
	{
		int k = 25 >> amplifier;
		return this == field_76436_u && (k <= 0 || duration % k == 0);
	}
}
