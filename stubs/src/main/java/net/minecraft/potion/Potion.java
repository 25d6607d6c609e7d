// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class Potion
{
	public static final Potion[] field_76425_a = new Potion[32];
	public static final Potion field_76424_c = new Potion(1, false, 8171462).func_76390_b("potion.moveSpeed");
	public static final Potion field_76421_d = new Potion(2, true, 5926017).func_76390_b("potion.moveSlowdown");
	public static final Potion field_76422_e = new Potion(3, false, 14270531).func_76390_b("potion.digSpeed");
	public static final Potion field_76419_f = new Potion(4, true, 4866583).func_76390_b("potion.digSlowDown");
	public static final Potion field_76420_g = new Potion(5, false, 9643043).func_76390_b("potion.damageBoost");
	public static final Potion field_76432_h = new Potion(6, false, 16262179).func_76390_b("potion.heal");
	public static final Potion field_76433_i = new Potion(7, true, 4393481).func_76390_b("potion.harm");
	public static final Potion field_76430_j = new Potion(8, false, 7889559).func_76390_b("potion.jump");
	public static final Potion field_76431_k = new Potion(9, true, 5578058).func_76390_b("potion.confusion");
	public static final Potion field_76428_l = new Potion(10, false, 13458603).func_76390_b("potion.regeneration");
	public static final Potion field_76429_m = new Potion(11, false, 10044730).func_76390_b("potion.resistance");
	public static final Potion field_76426_n = new Potion(12, false, 14981690).func_76390_b("potion.fireResistance");
	public static final Potion field_76427_o = new Potion(13, false, 3035801).func_76390_b("potion.waterBreathing");
	public static final Potion field_76441_p = new Potion(14, false, 8356754).func_76390_b("potion.invisibility");
	public static final Potion field_76440_q = new Potion(15, true, 2039587).func_76390_b("potion.blindness");
	public static final Potion field_76439_r = new Potion(16, false, 2039713).func_76390_b("potion.nightVision");
	public static final Potion field_76438_s = new Potion(17, true, 5797459).func_76390_b("potion.hunger");
	public static final Potion field_76437_t = new Potion(18, true, 4738376).func_76390_b("potion.weakness");
	public static final Potion field_76436_u = new Potion(19, true, 5149489).func_76390_b("potion.poison");
	public static final Potion field_82731_v = new Potion(20, true, 3484199).func_76390_b("potion.wither");
	public static final Potion field_76434_w = new Potion(21, false, 16284963).func_76390_b("potion.healthBoost");
	public static final Potion field_76444_x = new Potion(22, false, 2445989).func_76390_b("potion.absorption");
	public static final Potion field_76443_y = new Potion(23, false, 16262179).func_76390_b("potion.saturation");

	public final int field_76415_H;
	private String field_76416_I = "";
	private final boolean field_76418_K;
	private final int field_76414_N;

	protected Potion(int id, boolean bad, int color)
	{
		field_76415_H = id;
		field_76425_a[id] = this;
		field_76418_K = bad;
		field_76414_N = color;
	}

	public int func_76396_c() { return field_76415_H; }
	public Potion func_76390_b(String name) { field_76416_I = name; return this; }
	public String func_76393_a() { return field_76416_I; }
	public boolean func_76398_f() { return field_76418_K; }
	public int func_76401_j() { return field_76414_N; }
	public boolean func_76403_b() { return this == field_76432_h || this == field_76433_i; }

	/** One tick of the effect: regeneration, poison, wither, hunger, heal and harm. */
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		if (this == field_76428_l)
		{
			if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
		}
		else if (this == field_76436_u)
		{
			if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
		}
		else if (this == field_82731_v) entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
		else if (this == field_76438_s && entity instanceof EntityPlayer) ((EntityPlayer)entity).func_71020_j(0.025F * (amplifier + 1));
		else if (this == field_76432_h) entity.func_70691_i(Math.max(4 << amplifier, 0));
		else if (this == field_76433_i) entity.func_70097_a(DamageSource.field_76376_m, 6 << amplifier);
	}

	public boolean func_76397_a(int duration, int amplifier)
	{
		int k;
		if (this == field_76428_l) k = 50 >> amplifier;
		else if (this == field_76436_u) k = 25 >> amplifier;
		else if (this == field_82731_v) k = 40 >> amplifier;
		else return this == field_76438_s;
		return k <= 0 || duration % k == 0;
	}
}
