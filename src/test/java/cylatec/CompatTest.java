/*
 * Checks each compat module with its mod present in the running host. A separate launch with those
 * mods disabled must load none of them. Tests reach into each mod's registries to confirm recipes,
 * drops, materials, planets, tooltips and commands. Shared state such as config files, player
 * slots and the effective side is put back where a test changes it.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.mark719.magicalcrops.handlers.Essence;
import com.mark719.magicalcrops.handlers.MSeeds;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import cylatec.api.MC3CommandPass;
import cylatec.api.universe.MetroidUniverse;
import cylatec.api.universe.ShipGuiPlanet;
import cylatec.compat.CompatProvider;
import cylatec.compat.exnihilo.ExNihiloCompat;
import cylatec.compat.magicalcrops.MagicalCropsCompat;
import cylatec.compat.tconstruct.TConstructCompat;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;

import exnihilo.registries.SieveRegistry;

import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaEntityProvider;
import mcp.mobius.waila.api.impl.WailaRegistrar;

import micdoodle8.mods.galacticraft.api.event.oxygen.GCCoreOxygenSuffocationEvent;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.CastingRecipe;
import tconstruct.library.crafting.Smeltery;
import tconstruct.smeltery.TinkerSmeltery;
import tconstruct.tools.TinkerTools;

/** The compat modules: loading, and what each does with its mod present. */
@RunWith(HostRunner.class)
public class CompatTest
{
	@Test
	public void modulesLoadOnlyForPresentMods() throws Exception
	{
		for(CompatProvider provider : CommonProxy.compatProviders)
			assertEquals(provider.getModId(), provider != CommonProxy.prCompatCompat, provider.isLoaded);
		File dir = new File("target/nocompat-run");
		File[] old = new File(dir, "config").listFiles();
		// Stale config files are deleted so the existence checks reflect only this launch.
		for(int i = 0; old != null && i < old.length; i++)
			old[i].delete();
		// The launch must exit with 0, write the main config and create no compat config.
		assertEquals(0, launch(dir, "-Dfml.disabledMods=exnihilo,futurecommands,GalacticraftCore,GalacticraftMars,gallador,magicalcrops,TConstruct,Waila"));
		assertTrue(new File(dir, "config/mc3.cfg").isFile());
		assertFalse(new File(dir, "config/ex_nihilo_compat.cfg").exists());
		assertFalse(new File(dir, "config/tinkers_construct_compat.cfg").exists());
		assertFalse(new File(dir, "config/magical_crops_compat.cfg").exists());
	}
	
	@Test
	public void sievingStoneGivesTheModsDropsByRarity()
	{
		int[] found = new int[4];
		Item[] drops = {MC3Items.chozoCompound, MC3Items.darkCrystal, MC3Items.lightCrystal, MC3Items.bendeziumIngot};
		// A fixed seed over 20000 sieves keeps the counts the same on every run.
		Random rand = new Random(1);
		for(int i = 0; i < 20000; i++)
			for(ItemStack stack : SieveRegistry.sieve(Blocks.field_150348_b, 0, rand))
				for(int d = 0; d < 4; d++)
					if(stack.func_77973_b() == drops[d])
						found[d]++;
		for(int d = 0; d < 4; d++)
			assertTrue(found[d] > 0);
		// The drops array is in rarity order, so each count must be strictly above the next.
		assertTrue(found[0] > found[1] && found[1] > found[2] && found[2] > found[3]);
	}
	
	@Test
	public void aBadSievingBlockNameFallsBackToStone() throws Exception
	{
		File file = CommonProxy.getConfig("ex_nihilo_compat").getConfigFile();
		String config = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// A block name that does not resolve should make the bendezium reward fall back to stone.
		Files.write(file.toPath(), config.replace("Bendezium=minecraft:stone", "Bendezium=minecraft:nosuchblock").getBytes("UTF-8"));
		try
		{
			new ExNihiloCompat().onPostInit(null);
			SieveRegistry last = SieveRegistry.rewards.get(SieveRegistry.rewards.size() - 1);
			assertSame(MC3Items.bendeziumIngot, last.item);
			assertSame(Blocks.field_150348_b, last.source);
		}
		finally
		{
			// Restored in finally so a failed assertion does not leave the broken config for later
			// tests.
			Files.write(file.toPath(), config.getBytes("UTF-8"));
		}
	}
	
	private static ItemStack craft(Item... grid)
	{
		// The grid must have nine entries; null leaves a slot empty.
		InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
		for(int i = 0; i < 9; i++)
			inv.func_70299_a(i, grid[i] == null ? null : new ItemStack(grid[i]));
		return CraftingManager.func_77594_a().func_82787_a(inv, world);
	}
	
	@Test
	public void magicalCropsEssenceSeedsAndCrops()
	{
		Item e = MagicalCropsCompat.chozoCompoundEssence;
		ItemStack out = craft(e, e, e, e, e, e, e, e, e);
		assertSame(MC3Items.chozoCompound, out.func_77973_b());
		// Nine essences craft three chozo compound.
		assertEquals(3, out.field_77994_a);
		Item m = MC3Items.darkCrystal, a = Essence.CrucioEssence;
		ItemStack seeds = craft(m, a, m, a, MSeeds.MinicioSeeds, a, m, a, m);
		assertSame(MagicalCropsCompat.darkCrystalSeeds, seeds.func_77973_b());
		int x = (int)player.field_70165_t + 2, y = 3, z = (int)player.field_70161_v;
		world.func_147449_b(x, y, z, Blocks.field_150458_ak);
		world.func_147449_b(x, y + 1, z, Blocks.field_150350_a);
		// Used on the top face of the prepared block with air above, the seeds plant the dark
		// crystal crop.
		assertTrue(seeds.func_77973_b().func_77648_a(seeds, player, world, x, y, z, 1, 0F, 0F, 0F));
		assertSame(MagicalCropsCompat.darkCrystalCrop, world.func_147439_a(x, y + 1, z));
	}
	
	private static int melt(ItemStack input, String fluid)
	{
		// Returns the amount for the first melting with the same item and damage. It returns -1 if
		// that melting yields another fluid and 0 if none matches.
		for(Smeltery melting : Smeltery.meltings)
			if(melting.input.func_77973_b() == input.func_77973_b() && melting.input.func_77960_j() == input.func_77960_j())
				return melting.result.fluidID == FluidRegistry.getFluidID(fluid) ? melting.result.amount : -1;
		return 0;
	}
	
	@Test
	public void tinkersMeltsAndCastsTheModsMetalsAndHasItsMaterials()
	{
		assertEquals(144, melt(new ItemStack(MC3Items.chozoCompound), "chozocompound"));
		assertEquals(144, melt(new ItemStack(MC3Items.purpleChozoCompound), "purplechozocompound"));
		boolean casts = false;
		for(CastingRecipe recipe : TConstructRegistry.getTableCasting().getCastingRecipes())
			casts |= recipe.output.func_77973_b() == MC3Items.chozoCompound && recipe.castingMetal.fluidID == FluidRegistry.getFluidID("chozocompound")
				&& recipe.cast.func_77973_b() == TinkerSmeltery.metalPattern;
		assertTrue(casts);
		for(int id = 400; id <= 404; id++)
			assertNotNull(TConstructRegistry.toolMaterials.get(id));
		// Materials 400 to 404 are registered, and phazon takes the first id.
		assertEquals(400, TConstructCompat.phazonMat);
	}
	
	private static ItemStack phazonTool(Item tool)
	{
		ItemStack stack = new ItemStack(tool);
		NBTTagCompound tag = new NBTTagCompound();
		// Head picks the tool's material; Beheading 10 raises the chance of a head drop.
		tag.func_74768_a("Head", TConstructCompat.phazonMat);
		tag.func_74768_a("Beheading", 10);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74782_a("InfiTool", tag);
		return stack;
	}
	
	@Test
	public void phazonToolsPoisonAndDarkMobsLoseTheirHeads()
	{
		ItemStack cleaver = phazonTool(TinkerTools.cleaver);
		player.field_71071_by.field_70462_a[0] = cleaver;
		player.field_71071_by.field_70461_c = 0;
		float health = player.func_110143_aJ();
		tick(1);
		// Holding the phazon tool for one tick applies a potion effect to the holder and costs
		// health.
		assertTrue(player.func_70644_a(Potion.field_76431_k));
		assertTrue(player.func_110143_aJ() < health);
		
		DarkZombie zombie = spawn(new DarkZombie(world), 1, 0, 0);
		// the hit arrives on the server, as the player's click does
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		player.func_71059_n(zombie);
		assertTrue(zombie.func_70644_a(Potion.field_76421_d));
		// Health 1 and no hurt cooldown make the second hit land and kill, so it can drop the
		// skull with damage 2.
		zombie.func_70606_j(1F);
		zombie.field_70172_ad = 0;
		player.func_71059_n(zombie);
		// Put back to the client side, which the other tests expect.
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		tick(1);
		boolean skull = false;
		for(Object o : world.field_72996_f)
			if(o instanceof EntityItem)
			{
				ItemStack drop = ((EntityItem)o).func_92059_d();
				skull |= drop.func_77973_b() == MC3Items.skull && drop.func_77960_j() == 2;
			}
		assertTrue(skull);
		player.field_71071_by.field_70462_a[0] = null;
	}
	
	@Test
	public void galacticraftBodiesAreOnTheShipMapAndTheHelmetStopsSuffocation()
	{
		assertEquals(ConfigManagerCore.idDimensionMoon, ((ShipGuiPlanet)MetroidUniverse.moon).dimension);
		assertEquals(ConfigManagerMars.dimensionIDMars, ((ShipGuiPlanet)MetroidUniverse.mars).dimension);
		assertTrue(MetroidUniverse.milkyway.elements.contains(MetroidUniverse.asteroid));
		assertSame(MetroidUniverse.moon, ShipGuiPlanet.PLANETS.get("mc3:moon"));
		// Without a helmet the suffocation event goes through. A power suit helmet cancels it.
		assertFalse(MinecraftForge.EVENT_BUS.post(new GCCoreOxygenSuffocationEvent.Pre(player)));
		player.func_70062_b(4, new ItemStack(MC3Items.powerSuitHelmet));
		assertTrue(MinecraftForge.EVENT_BUS.post(new GCCoreOxygenSuffocationEvent.Pre(player)));
		player.func_70062_b(4, null);
	}
	
	private static List<String> body(final TileEntity tile)
	{
		// Only the block, metadata and tile are supplied; the NBT data is null.
		IWailaDataAccessor accessor = new IWailaDataAccessor()
		{
			public Block getBlock() { return tile.func_145838_q(); }
			public int getMetadata() { return 0; }
			public TileEntity getTileEntity() { return tile; }
			public NBTTagCompound getNBTData() { return null; }
		};
		List<String> tip = new ArrayList<String>();
		WailaRegistrar registrar = WailaRegistrar.instance();
		// Every body provider registered for any class the tile is an instance of adds its lines.
		for(Class<?> key : registrar.bodyProviders.keySet())
			if(key.isInstance(tile))
				for(IWailaDataProvider provider : registrar.bodyProviders.get(key))
					provider.getWailaBody(null, tip, accessor, registrar);
		return tip;
	}
	
	@Test
	public void wailaShowsEnergyOfBlocksAndPlayersBehindItsToggle()
	{
		int x = (int)player.field_70165_t + 3, y = 4, z = (int)player.field_70161_v + 3;
		world.func_147449_b(x, y, z, MC3Blocks.generator);
		TileEntity tile = world.func_147438_o(x, y, z);
		List<String> tip = body(tile);
		assertEquals(1, tip.size());
		assertTrue(tip.get(0).endsWith(" RF"));
		// Turning the energy option off removes the line; it is turned back on for later tests.
		WailaRegistrar.instance().addConfig("waila.mc3", "waila.mc3.energy", false);
		assertTrue(body(tile).isEmpty());
		WailaRegistrar.instance().addConfig("waila.mc3", "waila.mc3.energy", true);
		
		player.func_70062_b(3, new ItemStack(MC3Items.powerSuitChestplate));
		tip = new ArrayList<String>();
		for(IWailaEntityProvider provider : WailaRegistrar.instance().entityBodyProviders.get(EntityPlayer.class))
			provider.getWailaBody(player, tip, null, WailaRegistrar.instance());
		player.func_70062_b(3, null);
		assertTrue(tip.get(0).startsWith("Energy: "));
	}
	
	private static String type(String line)
	{
		player.chatMessages.clear();
		// Runs the command as the player and returns the chat it produced.
		server.func_71187_D().func_71556_a(player, line);
		return player.chatMessages.toString();
	}
	
	@Test
	public void convertAndFreezeCommands()
	{
		EntityZombie zombie = zombie(3, 0);
		assertEquals("[commands.mc3convert.success]", type("/mc3convert " + zombie.func_110124_au()));
		assertTrue(zombie.field_70128_L);
		boolean dark = false;
		for(Object o : world.field_72996_f)
			dark |= o instanceof DarkZombie && ((DarkZombie)o).field_70165_t == zombie.field_70165_t;
		assertTrue(dark);
		
		assertEquals("[commands.freeze.success]", type("/freeze 40 Player"));
		assertEquals(40, MC3DataPlayer.get(player).frozen);
		assertTrue(type("/freeze abc").contains("commands.generic.num.invalid"));
		assertTrue(type("/freeze 10 nobody").contains("commands.generic.entity.notFound"));
		// Lifts the 40-tick freeze so later tests are not frozen.
		MC3CommandPass.instance.freezeForced(player, 0);
	}
}
