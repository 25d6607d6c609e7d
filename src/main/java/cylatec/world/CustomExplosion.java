/*
 * Runs the mod's explosion in the order vanilla expects: causeExplosion builds it, sets the fire
 * and block-breaking flags, collects blocks and hurts entities in func_77278_a, then runs the
 * effects step in func_77279_a. On the server it then sends each nearby player a packet with the
 * block list and that player's own knockback. The packet needs the knockback map, which only
 * func_77278_a fills, so it must run first.
 */
package cylatec.world;

import java.util.HashSet;
import java.util.List;

import cylatec.Main;
import cylatec.api.MetroidDamageSourceIndirect;
import cylatec.api.entity.IEntityDamageSpecific;
import cylatec.networking.client.ExplosionPacket;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * An explosion of the mod's weapons. It collects blocks as a vanilla explosion does, but hurts
 * entities (never its exploder) with a damage source carrying its damage type, scaled by damage
 * and filtered by IEntityDamageSpecific. Clients replay it from an ExplosionPacket.
 */
public class CustomExplosion extends Explosion
{
	public final float damage;
	public final boolean doParticles;
	public final int damageType;

	public CustomExplosion(World world, Entity exploder, double x, double y, double z, float size, float damage, boolean doParticles, int damageType)
	{
		super(world, exploder, x, y, z, size);
		this.damage = damage;
		this.doParticles = doParticles;
		this.damageType = damageType;
	}

	/**
	 * Runs the explosion on the server and sends it to players within 64 blocks. Blocks are broken
	 * only with breakBlocks; flaming sets fires.
	 */
	public static CustomExplosion causeExplosion(World world, EntityLivingBase exploder, double x, double y, double z, float size, boolean breakBlocks, boolean flaming, boolean doParticles, float damage, int damageType)
	{
		CustomExplosion explosion = new CustomExplosion(world, exploder, x, y, z, size, damage, doParticles, damageType);
		explosion.field_77286_a = flaming;
		explosion.field_82755_b = breakBlocks;
		explosion.func_77278_a();
		// Emptying the list here means neither the effects step nor the packet sees any block.
		if (!breakBlocks) explosion.field_77281_g.clear();
		explosion.func_77279_a(false);
		if (world.field_72995_K) return explosion;
		for (Object obj : world.field_73010_i)
		{
			EntityPlayer player = (EntityPlayer)obj;
			// 4096 is 64 squared, compared against the squared distance.
			if (player instanceof EntityPlayerMP && player.func_70092_e(x, y, z) < 4096.0D)
				Main.network.sendTo(new ExplosionPacket(x, y, z, size, explosion.field_77281_g, (Vec3)explosion.func_77277_b().get(player), doParticles, damageType), (EntityPlayerMP)player);
		}
		return explosion;
	}

	@Override
	public void func_77278_a()
	{
		World world = field_77287_j;
		HashSet<ChunkPosition> blocks = new HashSet<ChunkPosition>();
		for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++)
		{
			// Only points on the cube's shell start a ray: 16³ minus the 14³ inner points leaves
			// 1352 directions.
			if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
			double dx = i / 15.0D * 2.0D - 1.0D, dy = j / 15.0D * 2.0D - 1.0D, dz = k / 15.0D * 2.0D - 1.0D;
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			dx /= len; dy /= len; dz /= len;
			double x = field_77284_b, y = field_77285_c, z = field_77282_d;
			// A ray starts with size × 0.7 to 1.3 and loses 0.225 per 0.3-block step. At size 4
			// through open air that is at most about 23 steps, roughly 7 blocks.
			for (float power = field_77280_f * (0.7F + world.field_73012_v.nextFloat() * 0.6F); power > 0.0F; power -= 0.22500001F)
			{
				int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);
				Block block = world.func_147439_a(bx, by, bz);
				if (block.func_149688_o() != Material.field_151579_a)
					power -= (block.getExplosionResistance(field_77283_e, world, bx, by, bz, field_77284_b, field_77285_c, field_77282_d) + 0.3F) * 0.3F;
				// A block is kept only if the ray still has power after paying for it. The set
				// merges blocks hit by several rays.
				if (power > 0.0F) blocks.add(new ChunkPosition(bx, by, bz));
				x += dx * 0.3D; y += dy * 0.3D; z += dz * 0.3D;
			}
		}
		field_77281_g.addAll(blocks);

		float r = field_77280_f * 2.0F;
		List list = world.func_72839_b(field_77283_e, AxisAlignedBB.func_72330_a(field_77284_b - r - 1.0D, field_77285_c - r - 1.0D, field_77282_d - r - 1.0D, field_77284_b + r + 1.0D, field_77285_c + r + 1.0D, field_77282_d + r + 1.0D));
		Vec3 centre = Vec3.func_72443_a(field_77284_b, field_77285_c, field_77282_d);
		for (Object obj : list)
		{
			Entity entity = (Entity)obj;
			// The distance is scaled so 1 means the edge of the damage radius, twice the size.
			double dis = entity.func_70011_f(field_77284_b, field_77285_c, field_77282_d) / r;
			if (dis > 1.0D) continue;
			double dx = entity.field_70165_t - field_77284_b, dy = entity.field_70163_u + entity.func_70047_e() - field_77285_c, dz = entity.field_70161_v - field_77282_d;
			double len = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
			// An entity whose eyes are exactly at the centre has no direction to push in, so it is
			// skipped.
			if (len == 0.0D) continue;
			double impact = (1.0D - dis) * world.func_72842_a(centre, entity.field_70121_D);
			// Example: size 2 gives r = 4. A fully exposed entity 2 blocks away has dis 0.5 and
			// impact 0.5, so (0.25 + 0.5) / 2 × 8 × 4 + 1 = 13, times damage.
			float amount = (float)((impact * impact + impact) / 2.0D * 8.0D * r + 1.0D) * damage;
			if (entity instanceof IEntityDamageSpecific)
				amount = ((IEntityDamageSpecific)entity).getResultingDamage(damageType, amount);
			DamageSource src = new MetroidDamageSourceIndirect("mc3.explosion", field_77283_e, field_77283_e, damageType).func_94540_d();
			if (amount > 0.0F) entity.func_70097_a(src, amount);
			// Knockback is the unit direction scaled by impact. For players it is stored so the
			// packet can replay it.
			dx = dx / len * impact; dy = dy / len * impact; dz = dz / len * impact;
			entity.field_70159_w += dx;
			entity.field_70181_x += dy;
			entity.field_70179_y += dz;
			if (entity instanceof EntityPlayer)
				func_77277_b().put(entity, Vec3.func_72443_a(dx, dy, dz));
		}
	}

	@Override
	public void func_77279_a(boolean particles)
	{
		// Particles appear only if the caller asks for them and the explosion allows them.
		super.func_77279_a(particles && doParticles);
	}
}
