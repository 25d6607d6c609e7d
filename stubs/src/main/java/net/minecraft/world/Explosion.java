// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class Explosion
{
	public boolean field_77286_a;
	public boolean field_82755_b = true;
	private final Random field_77290_i = new Random();
	public World field_77287_j;
	public double field_77284_b, field_77285_c, field_77282_d;
	public Entity field_77283_e;
	public float field_77280_f;
	public List field_77281_g = new ArrayList();
	private final Map field_77288_k = new HashMap();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.field_77287_j = world;
		this.field_77283_e = exploder;
		this.field_77280_f = size;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
	}

	public void func_77278_a()
	{
		HashSet<ChunkPosition> set = new HashSet<ChunkPosition>();
		for (int i = 0; i < 16; ++i)
			for (int j = 0; j < 16; ++j)
				for (int k = 0; k < 16; ++k)
				{
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
					double dx = i / 15.0F * 2.0F - 1.0F, dy = j / 15.0F * 2.0F - 1.0F, dz = k / 15.0F * 2.0F - 1.0F;
					double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= len; dy /= len; dz /= len;
					double x = this.field_77284_b, y = this.field_77285_c, z = this.field_77282_d;
					for (float power = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F); power > 0.0F; power -= 0.22500001F)
					{
						int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);
						Block block = this.field_77287_j.func_147439_a(bx, by, bz);
						if (block.func_149688_o() != Material.field_151579_a)
							power -= (block.getExplosionResistance(this.field_77283_e, this.field_77287_j, bx, by, bz, this.field_77284_b, this.field_77285_c, this.field_77282_d) + 0.3F) * 0.3F;
						// The game also lets the exploder refuse each position; here every
						// position still holding power is kept.
						if (power > 0.0F) set.add(new ChunkPosition(bx, by, bz));
						x += dx * 0.30000001192092896D;
						y += dy * 0.30000001192092896D;
						z += dz * 0.30000001192092896D;
					}
				}
		this.field_77281_g.addAll(set);
		float r = this.field_77280_f * 2.0F;
		List list = this.field_77287_j.func_72839_b(this.field_77283_e, AxisAlignedBB.func_72330_a(this.field_77284_b - r - 1.0D, this.field_77285_c - r - 1.0D, this.field_77282_d - r - 1.0D, this.field_77284_b + r + 1.0D, this.field_77285_c + r + 1.0D, this.field_77282_d + r + 1.0D));
		Vec3 centre = Vec3.func_72443_a(this.field_77284_b, this.field_77285_c, this.field_77282_d);
		for (Object o : list)
		{
			Entity e = (Entity)o;
			double dist = e.func_70011_f(this.field_77284_b, this.field_77285_c, this.field_77282_d) / r;
			if (dist > 1.0D) continue;
			double dx = e.field_70165_t - this.field_77284_b, dy = e.field_70163_u + e.func_70047_e() - this.field_77285_c, dz = e.field_70161_v - this.field_77282_d;
			double len = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
			if (len == 0.0D) continue;
			dx /= len; dy /= len; dz /= len;
			double impact = (1.0D - dist) * this.field_77287_j.func_72842_a(centre, e.field_70121_D);
			e.func_70097_a(DamageSource.func_94539_a(this), (int)((impact * impact + impact) / 2.0D * 8.0D * r + 1.0D));
			// The game first reduces this push for blast protection armour, while here the full
			// impact is applied; the player map gets the unreduced vector in both.
			e.field_70159_w += dx * impact;
			e.field_70181_x += dy * impact;
			e.field_70179_y += dz * impact;
			if (e instanceof EntityPlayer) this.field_77288_k.put(e, Vec3.func_72443_a(dx * impact, dy * impact, dz * impact));
		}
	}

	public void func_77279_a(boolean particles)
	{
		this.field_77287_j.func_72908_a(this.field_77284_b, this.field_77285_c, this.field_77282_d, "random.explode", 4.0F, (1.0F + (this.field_77287_j.field_73012_v.nextFloat() - this.field_77287_j.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
		if (particles) this.field_77287_j.func_72869_a(this.field_77280_f >= 2.0F && this.field_82755_b ? "hugeexplosion" : "largeexplode", this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D);
		if (this.field_82755_b)
		{
			// With particles on, the game also spawns explosion and smoke particles at each listed
			// position; this stub spawns only the single one above.
			for (Object o : this.field_77281_g)
			{
				ChunkPosition p = (ChunkPosition)o;
				Block block = this.field_77287_j.func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c);
				if (block.func_149688_o() == Material.field_151579_a) continue;
				if (!this.field_77287_j.field_72995_K && block.func_149659_a(this))
					block.func_149690_a(this.field_77287_j, p.field_151329_a, p.field_151327_b, p.field_151328_c, this.field_77287_j.func_72805_g(p.field_151329_a, p.field_151327_b, p.field_151328_c), 1.0F / this.field_77280_f, 0);
				block.onBlockExploded(this.field_77287_j, p.field_151329_a, p.field_151327_b, p.field_151328_c, this);
			}
		}
		if (this.field_77286_a)
		{
			for (Object o : this.field_77281_g)
			{
				ChunkPosition p = (ChunkPosition)o;
				if (this.field_77287_j.func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c).func_149688_o() == Material.field_151579_a
						&& this.field_77287_j.func_147439_a(p.field_151329_a, p.field_151327_b - 1, p.field_151328_c).func_149730_j() && this.field_77290_i.nextInt(3) == 0)
					this.field_77287_j.func_147449_b(p.field_151329_a, p.field_151327_b, p.field_151328_c, Blocks.field_150480_ab);
			}
		}
	}

	public Map func_77277_b() { return this.field_77288_k; }

	public EntityLivingBase func_94613_c()
	{
		return this.field_77283_e == null ? null : this.field_77283_e instanceof EntityLivingBase ? (EntityLivingBase)this.field_77283_e : null;
	}
}
