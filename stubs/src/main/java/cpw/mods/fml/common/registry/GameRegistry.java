// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/** Items and blocks go into the vanilla registries as "modid:name" with free ids (blocks below 4096, an ItemBlock shares its block's id). */
public class GameRegistry
{
	private static final Map<IWorldGenerator, Integer> worldGenerators = new IdentityHashMap<IWorldGenerator, Integer>();
	private static final List<IWorldGenerator> sortedGeneratorList = new ArrayList<IWorldGenerator>();
	private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

	public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight)
	{
		worldGenerators.put(generator, modGenerationWeight);
		// A generator registered twice is listed twice and runs twice per chunk, with the later
		// weight for both; FML keeps its generators in a set.
		sortedGeneratorList.add(generator);
		Collections.sort(sortedGeneratorList, new Comparator<IWorldGenerator>()
		{
			public int compare(IWorldGenerator a, IWorldGenerator b)
			{
				return Integer.compare(worldGenerators.get(a), worldGenerators.get(b));
			}
		});
	}

	/** Called by the chunk provider's populate step, seeded as FML does. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		long worldSeed = world.func_72905_C();
		Random fmlRandom = new Random(worldSeed);
		long xSeed = fmlRandom.nextLong() >> 2 + 1L;
		long zSeed = fmlRandom.nextLong() >> 2 + 1L;
		long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
		for (IWorldGenerator generator : sortedGeneratorList)
		{
			fmlRandom.setSeed(chunkSeed);
			generator.generate(fmlRandom, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}

	private static String prefix(String name)
	{
		ModContainer mc = Loader.instance().activeModContainer();
		return (mc == null ? "minecraft" : mc.getModId()) + ":" + name;
	}

	private static int freeId(int from, int to)
	{
		for (int id = from; id < to; id++)
			if (Block.field_149771_c.func_148754_a(id) == null && Item.field_150901_e.func_148754_a(id) == null)
				return id;
		throw new IllegalStateException("No free id");
	}

	public static Item registerItem(Item item, String name)
	{
		return registerItem(item, name, null);
	}

	public static Item registerItem(Item item, String name, String modId)
	{
		Item.field_150901_e.func_148756_a(freeId(4096, 32000), modId == null ? prefix(name) : modId + ":" + name, item);
		return item;
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name, Object... itemCtorArgs)
	{
		String key = prefix(name);
		int id = freeId(1, 4096);
		Block.field_149771_c.func_148756_a(id, key, block);
		if (itemclass != null)
		{
			try
			{
				Class<?>[] types = new Class<?>[itemCtorArgs.length + 1];
				types[0] = Block.class;
				Object[] args = new Object[itemCtorArgs.length + 1];
				args[0] = block;
				for (int i = 0; i < itemCtorArgs.length; i++)
				{
					types[i + 1] = itemCtorArgs[i].getClass();
					args[i + 1] = itemCtorArgs[i];
				}
				Item.field_150901_e.func_148756_a(id, key, itemclass.getConstructor(types).newInstance(args));
			}
			catch (Exception e)
			{
				throw new RuntimeException("Caught an exception during block registration", e);
			}
		}
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
	}

	public static void addRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void addSmelting(ItemStack input, ItemStack output, float xp)
	{
		FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
	}

	public static int getFuelValue(ItemStack itemStack)
	{
		// No method here adds to fuelHandlers, so this always returns 0; FML fills the list
		// through registerFuelHandler.
		int fuelValue = 0;
		for (IFuelHandler handler : fuelHandlers)
			fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
		return fuelValue;
	}
}
