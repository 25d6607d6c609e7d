// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MapGenCaves extends MapGenBase
{
	protected void func_151542_a(long seed, int chunkX, int chunkZ, Block[] data, double x, double y, double z)
	{
		this.func_151541_a(seed, chunkX, chunkZ, data, x, y, z, 1.0F + this.field_75038_b.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}

	protected void func_151541_a(long seed, int chunkX, int chunkZ, Block[] data, double x, double y, double z, float width, float yaw, float pitch, int step, int steps, double heightRatio)
	{
		double cx = chunkX * 16 + 8, cz = chunkZ * 16 + 8;
		float dYaw = 0.0F, dPitch = 0.0F;
		Random random = new Random(seed);
		if (steps <= 0)
		{
			int i = this.field_75040_a * 16 - 16;
			steps = i - random.nextInt(i / 4);
		}
		boolean single = false;
		if (step == -1) { step = steps / 2; single = true; }
		int split = random.nextInt(steps / 2) + steps / 4;
		for (boolean steep = random.nextInt(6) == 0; step < steps; ++step)
		{
			double hw = 1.5D + MathHelper.func_76126_a(step * (float)Math.PI / steps) * width;
			double hh = hw * heightRatio;
			float c = MathHelper.func_76134_b(pitch);
			x += MathHelper.func_76134_b(yaw) * c;
			y += MathHelper.func_76126_a(pitch);
			z += MathHelper.func_76126_a(yaw) * c;
			pitch *= steep ? 0.92F : 0.7F;
			pitch += dPitch * 0.1F;
			yaw += dYaw * 0.1F;
			dPitch *= 0.9F;
			dYaw *= 0.75F;
			dPitch += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			dYaw += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
			if (!single && step == split && width > 1.0F && steps > 0)
			{
				this.func_151541_a(random.nextLong(), chunkX, chunkZ, data, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw - (float)Math.PI / 2.0F, pitch / 3.0F, step, steps, 1.0D);
				this.func_151541_a(random.nextLong(), chunkX, chunkZ, data, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw + (float)Math.PI / 2.0F, pitch / 3.0F, step, steps, 1.0D);
				return;
			}
			if (!single && random.nextInt(4) == 0) continue;
			double dx = x - cx, dz = z - cz, left = steps - step, r = width + 18.0F;
			if (dx * dx + dz * dz - left * left > r * r) return;
			if (x >= cx - 16.0D - hw * 2.0D && z >= cz - 16.0D - hw * 2.0D && x <= cx + 16.0D + hw * 2.0D && z <= cz + 16.0D + hw * 2.0D)
				if (this.carve(data, chunkX, chunkZ, x, y, z, hw, hh, null) && single) break;
		}
	}

	@Override
	protected void func_151538_a(World world, int x, int z, int chunkX, int chunkZ, Block[] data)
	{
		int n = this.field_75038_b.nextInt(this.field_75038_b.nextInt(this.field_75038_b.nextInt(15) + 1) + 1);
		if (this.field_75038_b.nextInt(7) != 0) n = 0;
		for (int j = 0; j < n; ++j)
		{
			double px = x * 16 + this.field_75038_b.nextInt(16), py = this.field_75038_b.nextInt(this.field_75038_b.nextInt(120) + 8), pz = z * 16 + this.field_75038_b.nextInt(16);
			int k = 1;
			if (this.field_75038_b.nextInt(4) == 0) { this.func_151542_a(this.field_75038_b.nextLong(), chunkX, chunkZ, data, px, py, pz); k += this.field_75038_b.nextInt(4); }
			for (int l = 0; l < k; ++l)
			{
				float yaw = this.field_75038_b.nextFloat() * (float)Math.PI * 2.0F, pitch = (this.field_75038_b.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float w = this.field_75038_b.nextFloat() * 2.0F + this.field_75038_b.nextFloat();
				if (this.field_75038_b.nextInt(10) == 0) w *= this.field_75038_b.nextFloat() * this.field_75038_b.nextFloat() * 3.0F + 1.0F;
				this.func_151541_a(this.field_75038_b.nextLong(), chunkX, chunkZ, data, px, py, pz, w, yaw, pitch, 0, 0, 1.0D);
			}
		}
	}
}
