// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MapGenRavine extends MapGenBase
{
	private final float[] field_75046_d = new float[1024];

	protected void func_151540_a(long seed, int chunkX, int chunkZ, Block[] data, double x, double y, double z, float width, float yaw, float pitch, int step, int steps, double heightRatio)
	{
		Random random = new Random(seed);
		double cx = chunkX * 16 + 8, cz = chunkZ * 16 + 8;
		float dYaw = 0.0F, dPitch = 0.0F;
		if (steps <= 0)
		{
			int i = this.field_75040_a * 16 - 16;
			steps = i - random.nextInt(i / 4);
		}
		boolean single = false;
		if (step == -1) { step = steps / 2; single = true; }
		float f = 1.0F;
		for (int i = 0; i < 256; ++i)
		{
			if (i == 0 || random.nextInt(3) == 0) f = 1.0F + random.nextFloat() * random.nextFloat();
			this.field_75046_d[i] = f * f;
		}
		for (; step < steps; ++step)
		{
			double hw = 1.5D + MathHelper.func_76126_a(step * (float)Math.PI / steps) * width;
			double hh = hw * heightRatio;
			hw *= random.nextFloat() * 0.25D + 0.75D;
			hh *= random.nextFloat() * 0.25D + 0.75D;
			float c = MathHelper.func_76134_b(pitch);
			x += MathHelper.func_76134_b(yaw) * c;
			y += MathHelper.func_76126_a(pitch);
			z += MathHelper.func_76126_a(yaw) * c;
			pitch *= 0.7F;
			pitch += dPitch * 0.05F;
			yaw += dYaw * 0.05F;
			dPitch *= 0.8F;
			dYaw *= 0.5F;
			dPitch += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			dYaw += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
			if (!single && random.nextInt(4) == 0) continue;
			double dx = x - cx, dz = z - cz, left = steps - step, r = width + 18.0F;
			if (dx * dx + dz * dz - left * left > r * r) return;
			if (x >= cx - 16.0D - hw * 2.0D && z >= cz - 16.0D - hw * 2.0D && x <= cx + 16.0D + hw * 2.0D && z <= cz + 16.0D + hw * 2.0D)
				if (this.carve(data, chunkX, chunkZ, x, y, z, hw, hh, this.field_75046_d) && single) break;
		}
	}

	@Override
	protected void func_151538_a(World world, int x, int z, int chunkX, int chunkZ, Block[] data)
	{
		if (this.field_75038_b.nextInt(50) != 0) return;
		double px = x * 16 + this.field_75038_b.nextInt(16), py = this.field_75038_b.nextInt(this.field_75038_b.nextInt(40) + 8) + 20, pz = z * 16 + this.field_75038_b.nextInt(16);
		float yaw = this.field_75038_b.nextFloat() * (float)Math.PI * 2.0F, pitch = (this.field_75038_b.nextFloat() - 0.5F) * 2.0F / 8.0F;
		float w = (this.field_75038_b.nextFloat() * 2.0F + this.field_75038_b.nextFloat()) * 2.0F;
		this.func_151540_a(this.field_75038_b.nextLong(), chunkX, chunkZ, data, px, py, pz, w, yaw, pitch, 0, 0, 3.0D);
	}
}
