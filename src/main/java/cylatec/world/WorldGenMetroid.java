/*
 * Forge world generator, run once for each chunk to add this mod's ores and features. The first
 * call builds the vein and safe-zone generators, and every later chunk reuses them. The chunk
 * coordinates are multiplied by 16 to get the chunk's block origin. Dimensions whose provider
 * passes func_76569_d get chozo and bendezium ore. The dimension whose id equals
 * Settings.darkaetherdim gets phazon springs and lakes, dark phazon veins and sometimes a safe
 * zone. The two checks are independent, so a dimension that meets both gets both passes.
 */
package cylatec.world;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import cylatec.Settings;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.world.gen.WorldGenSafeZone;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenLakes;
import net.minecraft.world.gen.feature.WorldGenLiquids;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class WorldGenMetroid implements IWorldGenerator
{
	private WorldGenMinable chozoOre;
	private WorldGenMinable bendeziumOre;
	private WorldGenMinable darkPhazon;
	private WorldGenSafeZone safeZones;
	
	private boolean needsInit = true;
	
	private BiomeGenBase biome;
	private BiomeDecorator decorator;	
	
	@Override
	public void generate(Random rand, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		biome = world.func_72807_a(chunkX, chunkZ);
		decorator = biome.field_76760_I;
		
		// needsInit makes this block run only on the first generate call, which is when the
		// MC3Blocks fields are read into the generators.
		if(needsInit)
		{
			chozoOre = new WorldGenMinable(MC3Blocks.chozoore, 5);
			bendeziumOre = new WorldGenMinable(MC3Blocks.bendeziumore, 3);
			
			// Places block metadata 1 of phazon in veins of up to 5 blocks, and only replaces
			// stone.
			darkPhazon = new WorldGenMinable(MC3Blocks.phazon, 1, 5, Blocks.field_150348_b);
			
			safeZones = new WorldGenSafeZone();
			
			needsInit = false;
		}
		
		if(world.field_73011_w.func_76569_d())
		{
			generateSurface(world, rand, chunkX * 16, chunkZ * 16);
		}
		// This is not an else branch, so it runs even when the surface pass above has already run.
		if(world.field_73011_w.field_76574_g == Settings.darkaetherdim)
		{
			generateDarkAether(world, rand, chunkX * 16, chunkZ * 16);
		}
	}

	private void generateSurface(World world, Random rand, int blockX, int blockZ)
	{
		int i;
		int randPosX, randPosY, randPosZ;
		
		// Makes 16 chozo vein attempts per chunk at random columns, with heights from 0 to 47.
		for(i = 0; i < 16; i++)
		{
			randPosX = blockX + rand.nextInt(16);
			randPosY = rand.nextInt(48);
			randPosZ = blockZ + rand.nextInt(16);
			chozoOre.func_76484_a(world, rand, randPosX, randPosY, randPosZ);
		}
		// Makes only 2 bendezium attempts, limited to heights 0 to 15.
		for(i = 0; i < 2; i++)
		{
			randPosX = blockX + rand.nextInt(16);
			randPosY = rand.nextInt(16);
			randPosZ = blockZ + rand.nextInt(16);
			bendeziumOre.func_76484_a(world, rand, randPosX, randPosY, randPosZ);
		}	
	}
	
	private void generateDarkAether(World world, Random rand, int blockX, int blockZ)
	{
		// Posts a LAKE populate event for the chunk, whose coordinates come back from >> 4. If a
		// listener denies it, both the springs and the lake are skipped.
		if(TerrainGen.populate(world.func_72863_F(), world, rand, blockX >> 4, blockZ >> 4, false, PopulateChunkEvent.Populate.EventType.LAKE))
		{
			for(int i = 0; i < 4; i++)
			{
				// The +8 offset puts the point at 8 to 23 blocks from the origin, so features can
				// reach into neighbouring chunks.
				int randPosX = blockX + rand.nextInt(16) + 8;
				int randPosY = rand.nextInt(48);
				int randPosZ = blockZ + rand.nextInt(16) + 8;
				(new WorldGenLiquids(MC3Fluids.phazonLiquid)).func_76484_a(world, rand, randPosX, randPosY, randPosZ);
			}
			// There is one chance in three of a phazon lake, at a height from 0 to 47.
			if(rand.nextInt(3) == 0)
			{
				int randPosX = blockX + rand.nextInt(16) + 8;
				int randPosY = rand.nextInt(48);
				int randPosZ = blockZ + rand.nextInt(16) + 8;
				(new WorldGenLakes(MC3Fluids.phazonLiquid)).func_76484_a(world, rand, randPosX, randPosY, randPosZ);
			}
		}
		
		// Makes 8 dark phazon vein attempts, at heights from 0 to 63.
		for(int i = 0; i < 8; i++)
		{
			int randPosX = blockX + rand.nextInt(16);
			int randPosY = rand.nextInt(64);
			int randPosZ = blockZ + rand.nextInt(16);
			darkPhazon.func_76484_a(world, rand, randPosX, randPosY, randPosZ);
		}
		
		// Half of the chunks try a safe zone, at a height of 64 plus 0 to 127, which gives 64 to
		// 191.
		if(rand.nextInt(2) == 0)
		{
			int randPosX = blockX + rand.nextInt(16);
			int randPosY = 64 + rand.nextInt(128);
			int randPosZ = blockZ + rand.nextInt(16);
			safeZones.generate(world, randPosX, randPosY, randPosZ);
		}
	}
}
