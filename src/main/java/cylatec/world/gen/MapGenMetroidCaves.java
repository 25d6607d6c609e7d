/*
 * Cave carver whose dug blocks are decided per biome. For a MetroidBiomes biome, that biome
 * decides which blocks are filler, top or water, and supplies the lava and top blocks to place.
 * Other biomes use their own top and filler blocks, except three fixed vanilla biomes, which are
 * treated as grass over dirt. Carved cells below y 24 become lava and higher cells are emptied,
 * and a filler block exposed under a surface cut is turned into a top block. func_151538_a decides
 * how many cave starts a neighbouring chunk contributes and carves them through the base class.
 */
package cylatec.world.gen;

import cylatec.planets.MetroidBiomes;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.MapGenCaves;

public class MapGenMetroidCaves extends MapGenCaves
{
	private boolean isExceptionBiome(BiomeGenBase biome)
	{
		if(biome == BiomeGenBase.field_76789_p || biome == BiomeGenBase.field_76787_r || biome == BiomeGenBase.field_76769_d)
		{
			return true;
		}
		return false;
	}
	
	@Override
	protected void digBlock(Block[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop)
	{
		MetroidBiomes m;
		BiomeGenBase biome = this.field_75039_c.func_72807_a(x + chunkX * 16, z + chunkZ * 16);
		
		// When m is set, the biome answers every block question below, and the top and filler
		// values are used only when m is null.
		m = biome instanceof MetroidBiomes ? (MetroidBiomes)biome : null;
		
		Block top = isExceptionBiome(biome) ? Blocks.field_150349_c : biome.field_76752_A; 
		Block filler = isExceptionBiome(biome) ? Blocks.field_150346_d : biome.field_76753_B; 			
		
		Block block = data[index];
		
		// Stone, as judged by Util.isStone, is always carvable, and the biome's own top and filler
		// blocks are carvable as well.
		if(Util.isStone(block) || (m == null ? (block == filler || block == top) : (m.isFillerBlock(block) || m.isTopBlock(block))))
		{
			// For example, y 23 is filled with lava while y 24 is left empty.
			if(y < 24)
			{
				data[index] = m == null ? Blocks.field_150356_k : m.getLava(x + chunkX*16, y, z + chunkZ*16, field_75038_b);
			}
			else
			{
				data[index] = null;
				// index - 1 is the cell directly beneath. Since y is at least 24 here, it lies in
				// the same column.
				if(foundTop && (m == null ? data[index - 1] == filler : m.isFillerBlock(data[index - 1])))
				{
					data[index - 1] = m== null ? top : m.getTopBlock(x + chunkX*16, z + chunkZ*16, field_75038_b);
				}
			}
		}
	}
	
    @Override
    protected void func_151538_a(World world, int x, int z, int chunkX, int chunkZ, Block[] data)
    {
        // The nested random bounds skew the count toward small values, within 0 to 14. For
        // example, if the draws give 14, then 3, the final draw is nextInt(4), which is at most 3.
        int count = this.field_75038_b.nextInt(this.field_75038_b.nextInt(this.field_75038_b.nextInt(15) + 1) + 1);

        // Six chunks out of seven get no cave starts at all.
        if (this.field_75038_b.nextInt(7) != 0)
        {
            count = 0;
        }

        for (int k = 0; k < count; ++k)
        {
            double px = x * 16 + this.field_75038_b.nextInt(16);
            // Uses a random bound of 16 to 255, so heights run from 0 to 254, weighted toward the
            // bottom.
            double py = this.field_75038_b.nextInt(this.field_75038_b.nextInt(240) + 16);
            double pz = z * 16 + this.field_75038_b.nextInt(16);
            int tunnels = 1;

            // In one start out of four, an extra call with its own seed is carved first, and up to
            // 3 more tunnels are added.
            if (this.field_75038_b.nextInt(4) == 0)
            {
                this.func_151542_a(this.field_75038_b.nextLong(), chunkX, chunkZ, data, px, py, pz);
                tunnels += this.field_75038_b.nextInt(4);
            }

            // Carves two branches per tunnel; for example, tunnels = 3 gives 6 branches.
            for (int i = 0; i < tunnels * 2; ++i)
            {
                float yaw = this.field_75038_b.nextFloat() * (float)Math.PI * 2.0F;
                float pitch = (this.field_75038_b.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float width = this.field_75038_b.nextFloat() * 2.0F + this.field_75038_b.nextFloat();

                if (this.field_75038_b.nextInt(10) == 0)
                {
                    // In one branch out of ten, the width is multiplied by a factor between 1 and
                    // 4.
                    width *= this.field_75038_b.nextFloat() * this.field_75038_b.nextFloat() * 3.0F + 1.0F;
                }

                // Every seed and angle comes from field_75038_b, so a given chunk always carves
                // the same way.
                this.func_151541_a(this.field_75038_b.nextLong(), chunkX, chunkZ, data, px, py, pz, width, yaw, pitch, 0, 0, 1.0D);
            }
        }
    }
	
	/**
	 * Decides which cells the base carver treats as water. A MetroidBiomes biome decides through
	 * isWater, and other biomes count the two vanilla water blocks.
	 */
	@Override
	protected boolean isOceanBlock(Block[] data, int index, int x, int y, int z, int chunkX, int chunkZ)
	{
		BiomeGenBase biome = this.field_75039_c.func_72807_a(x + chunkX * 16, z + chunkZ * 16);
		MetroidBiomes m;
		m = biome instanceof MetroidBiomes ? (MetroidBiomes)biome : null;
		return m == null ? (data[index] == Blocks.field_150355_j || data[index] == Blocks.field_150358_i) : m.isWater(data[index]);
	}
}
