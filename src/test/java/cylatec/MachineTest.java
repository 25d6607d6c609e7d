/*
 * Places the mod's machines in the runner's world and ticks it to check how energy, items and
 * chunks behave. It covers a generator burning coal, pipes carrying energy to a tester, and the
 * tester charging and draining RF battery items and becoming a lock-on target once full. It also
 * covers an armour stand charging a suit from a generator below while refusing other players, a
 * mining laser under gate control that keeps its chunk loaded, and item pipes delivering or
 * dropping stacks. Each test builds at its own offset from x0 and z0, which start reads once from
 * the player's position, so the setups stay apart in the shared world.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import buildcraft.api.tiles.IControllable;

import cofh.api.energy.IEnergyContainerItem;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import cylatec.api.util.APIUtils;
import cylatec.armor.MetroidArmor;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityArmorStand;
import cylatec.tileentity.TileEntityEnergyTester;
import cylatec.tileentity.TileEntityGenerator;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.tileentity.transport.TileEntityEnergyPipe;
import cylatec.tileentity.transport.TileEntityItemPipe;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 9: generator, energy pipes, energy tester, armour stand, mining laser and item pipes. */
@RunWith(HostRunner.class)
public class MachineTest
{
	/**
	 * Base corner set by start, four blocks east of the player: a player x of 10.7 gives x0 = 14.
	 * Tests step z by 4 from z0, and the laser sits at x0 + 20.
	 */
	static int x0, z0;
	
	@BeforeClass
	public static void start()
	{
		x0 = (int)Math.floor(player.field_70165_t) + 4;
		z0 = (int)Math.floor(player.field_70161_v);
	}
	
	/** Another mod's RF battery item; its stored RF is in the stack's damage. */
	static class Battery extends Item implements IEnergyContainerItem
	{
		/**
		 * Stored RF is the stack's damage, capped at 1000. From 500, an offer of 800 moves
		 * min(500, 800) = 500 and leaves the damage at 1000.
		 */
		public int receiveEnergy(ItemStack stack, int max, boolean simulate)
		{
			int moved = Math.min(1000 - stack.func_77960_j(), max);
			if(!simulate)
				stack.func_77964_b(stack.func_77960_j() + moved);
			return moved;
		}
		
		public int extractEnergy(ItemStack stack, int max, boolean simulate)
		{
			// Extraction reuses receiveEnergy with a negative amount. From 500, asking for 100
			// calls receiveEnergy with -100; min(500, -100) = -100, so the damage becomes 400 and
			// the negated result is 100. A request larger than the store is clipped to the damage,
			// so the damage never drops below 0.
			return -receiveEnergy(stack, -Math.min(max, stack.func_77960_j()), simulate);
		}
	}
	
	@Test
	public void generatorBurnsFuelIntoEnergyAndPushesItOut()
	{
		int x = x0, y = 4, z = z0;
		TileEntityGenerator generator = place(MC3Blocks.generator, x, y, z);
		tick(5);
		// With no fuel, five ticks leave the generator at 0 energy and block metadata 0.
		assertEquals(0, generator.getEnergy());
		assertEquals(0, world.func_72805_g(x, y, z));
		
		generator.func_70299_a(0, new ItemStack(Items.field_151044_h));
		tick(20);
		assertEquals(1000, generator.getEnergy());
		assertNull(generator.func_70301_a(0));
		// While burning, the block has metadata 1 and a light value of 13.
		assertEquals(1, world.func_72805_g(x, y, z));
		assertEquals(13, MC3Blocks.generator.getLightValue(world, x, y, z));
		
		TileEntityEnergyTester tester = place(MC3Blocks.energytester, x + 1, y, z);
		tick(4);
		// In four ticks the tester gains 400 while the generator drops only 175 from 1000; 825 +
		// 400 = 1225, so energy was also added to the generator during those ticks.
		assertEquals(400, tester.getEnergy());
		assertEquals(825, generator.getEnergy());
	}
	
	@Test
	public void energyPipesJoinAndCarryEnergyFromGeneratorToTester()
	{
		int x = x0, y = 4, z = z0 + 4;
		TileEntityGenerator generator = place(MC3Blocks.generator, x, y, z);
		for(int i = 1; i <= 3; i++)
			place(MC3Blocks.energypipe, x + i, y, z);
		TileEntityEnergyTester tester = place(MC3Blocks.energytester, x + 4, y, z);
		generator.func_70299_a(0, new ItemStack(Items.field_151044_h));
		tick(30);
		
		// The middle pipe links only along the line, east and west, and not to the empty sides.
		TileEntityEnergyPipe pipe = (TileEntityEnergyPipe)world.func_147438_o(x + 2, y, z);
		assertTrue(pipe.connects(ForgeDirection.EAST) && pipe.connects(ForgeDirection.WEST));
		assertFalse(pipe.connects(ForgeDirection.UP) || pipe.connects(ForgeDirection.DOWN) || pipe.connects(ForgeDirection.NORTH));
		assertTrue(tester.getEnergy() > 0);
	}
	
	@Test
	public void energyTesterStoresChargesDrainsAndIsALockOnTarget()
	{
		int x = x0, y = 4, z = z0 + 8;
		TileEntityEnergyTester tester = place(MC3Blocks.energytester, x, y, z);
		// An empty tester is not a lock-on target: element 0 of the result is null.
		assertNull(APIUtils.getLockOnPoints(world, x, y, z, player, null, false)[0]);
		// Each call accepts at most 200 whichever side it comes from, so two offers of 500 leave
		// the tester at 400.
		assertEquals(200, tester.receiveEnergy(ForgeDirection.UP, 500, false));
		assertEquals(200, tester.receiveEnergy(ForgeDirection.WEST, 500, false));
		
		Battery battery = new Battery();
		ItemStack full = new ItemStack(battery, 1, 500), empty = new ItemStack(battery, 1, 0);
		tester.func_70299_a(0, full);
		tester.func_70299_a(1, empty);
		tick(1);
		// In one tick the tester takes 100 from the battery in slot 0 and gives 100 to the one in
		// slot 1, so its own total stays at 400.
		assertEquals(400, full.func_77960_j());
		assertEquals(100, empty.func_77960_j());
		assertEquals(400, tester.getEnergy());
		
		tester.func_70299_a(0, null);
		tester.func_70299_a(1, null);
		while(tester.receiveEnergy(ForgeDirection.DOWN, 1000, false) > 0);
		assertEquals(100000, tester.getEnergy());
		assertNotNull(APIUtils.getLockOnPoints(world, x, y, z, player, null, false)[0]);
		// The same position with the last argument true yields no point, even when the tester is
		// full.
		assertNull(APIUtils.getLockOnPoints(world, x, y, z, player, null, true)[0]);
	}
	
	@Test
	public void armorStandHoldsTheSuitForItsOwnerAndChargesItFromBelow()
	{
		int x = x0, y = 4, z = z0 + 12;
		TileEntityGenerator generator = place(MC3Blocks.generator, x, y, z);
		TileEntityArmorStand stand = place(MC3Blocks.armorstand, x, y + 1, z);
		Item[] suit = suit("power");
		for(int i = 0; i < 4; i++)
		{
			// Each use with a suit piece puts that piece on the stand, so after the loop all four
			// slots are filled.
			use(new ItemStack(suit[i]), x, y + 1, z);
			assertNotNull(stand.getArmor(i));
		}
		generator.func_70299_a(0, new ItemStack(Items.field_151044_h));
		tick(10);
		ItemStack chest = stand.getArmor(1);
		float energy = ((MetroidArmor)chest.func_77973_b()).getEnergy(chest);
		assertTrue(energy > 5F);
		
		EntityPlayerMP thief = FakePlayerFactory.get((WorldServer)world, new GameProfile(UUID.randomUUID(), "Thief"));
		// Another player's activation leaves the chestplate on the stand as the very same stack.
		MC3Blocks.armorstand.func_149727_a(world, x, y + 1, z, thief, 1, 0.5F, 0.5F, 0.5F);
		assertSame(chest, stand.getArmor(1));
		// An empty-handed use by the owner takes all four pieces off. The chestplate must come
		// back into the inventory with the energy it had on the stand.
		use(null, x, y + 1, z);
		for(int i = 0; i < 4; i++)
			assertNull(stand.getArmor(i));
		boolean back = false;
		for(ItemStack stack : player.field_71071_by.field_70462_a)
			back |= stack != null && stack.func_77973_b() == suit[1] && ((MetroidArmor)suit[1]).getEnergy(stack) == energy;
		assertTrue(back);
	}
	
	@Test
	public void miningLaserMinesBelowIntoAChestUnderGateControlAndKeepsItsChunk()
	{
		int x = x0 + 20, y = 4, z = z0;
		TileEntityMiningLaser laser = place(MC3Blocks.mininglaser, x, y, z);
		// maxR is 0 and the mode is Off before power arrives. Nothing may be mined in the first 20
		// ticks, yet the laser fills to 1000 and its chunk is already kept loaded.
		laser.maxR = 0;
		laser.setControlMode(IControllable.Mode.Off);
		TileEntityGenerator generator = place(MC3Blocks.generator, x, y + 1, z);
		world.func_147449_b(x + 1, y + 1, z, Blocks.field_150486_ae);
		TileEntityChest chest = (TileEntityChest)world.func_147438_o(x + 1, y + 1, z);
		generator.func_70299_a(0, new ItemStack(Items.field_151044_h));
		tick(20);
		assertEquals(1000, laser.getEnergy());
		assertFalse(world.func_147437_c(x, y - 1, z));
		// Chunk coordinates are block coordinates shifted right by 4: x = 37 gives chunk 2.
		ChunkCoordIntPair chunk = new ChunkCoordIntPair(x >> 4, z >> 4);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(world).contains(chunk));
		
		// The generator above is cleared before switching On, so the laser mines from its stored
		// 1000 and ends below 500.
		world.func_147468_f(x, y + 1, z);
		laser.setControlMode(IControllable.Mode.On);
		tick(60);
		assertTrue(world.func_147437_c(x, y - 1, z));
		assertNotNull(chest.func_70301_a(0));
		assertTrue(laser.getEnergy() < 500);
		// The count taken now must not change over a further 60 ticks.
		int left = solidBelow(x, y, z);
		tick(60);
		assertEquals(left, solidBelow(x, y, z));
		
		NBTTagCompound tag = new NBTTagCompound();
		// The laser is written to a tag before its tile entity is removed. Removal releases the
		// chunk, and the entity rebuilt from the tag claims it again after one tick.
		laser.func_145841_b(tag);
		world.func_147475_p(x, y, z);
		assertFalse(ForgeChunkManager.getPersistentChunksFor(world).contains(chunk));
		world.func_147455_a(x, y, z, TileEntity.func_145827_c(tag));
		tick(1);
		assertTrue(ForgeChunkManager.getPersistentChunksFor(world).contains(chunk));
	}
	
	static int solidBelow(int x, int y, int z)
	{
		// Counts cells where world.func_147437_c is false in the 3 by 3 columns around x, z, from
		// layer 1 up to y - 1. With y = 4 that is at most 27 cells.
		int n = 0;
		for(int i = x - 1; i <= x + 1; i++)
			for(int j = 1; j < y; j++)
				for(int k = z - 1; k <= z + 1; k++)
					if(!world.func_147437_c(i, j, k))
						n++;
		return n;
	}
	
	@Test
	public void itemPipesCarryAnItemIntoTheChestAtTheEndOrDropIt()
	{
		int x = x0, y = 4, z = z0 + 16;
		for(int i = 0; i < 3; i++)
			place(MC3Blocks.itempipe, x + i, y, z);
		world.func_147449_b(x + 3, y, z, Blocks.field_150486_ae);
		TileEntityItemPipe first = (TileEntityItemPipe)world.func_147438_o(x, y, z);
		tick(1);
		// injectItem returns the 5 it accepts. After 100 ticks all 5 are in slot 0 of the chest
		// and the first pipe holds no stacks.
		assertEquals(5, first.injectItem(new ItemStack(Items.field_151044_h, 5), true, ForgeDirection.WEST, null));
		tick(100);
		ItemStack got = ((TileEntityChest)world.func_147438_o(x + 3, y, z)).func_70301_a(0);
		assertEquals(5, got.field_77994_a);
		assertTrue(first.stacks().isEmpty());
		
		TileEntityItemPipe alone = place(MC3Blocks.itempipe, x, y, z + 3);
		tick(1);
		// This pipe has no chest beside it. After 30 ticks its 3 items lie in the world as one
		// EntityItem inside the search box.
		alone.injectItem(new ItemStack(Items.field_151055_y, 3), true, ForgeDirection.WEST, null);
		tick(30);
		assertTrue(alone.stacks().isEmpty());
		List<?> items = world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - 2, y - 2, z + 1, x + 3, y + 3, z + 5));
		assertEquals(1, items.size());
		assertEquals(3, ((EntityItem)items.get(0)).func_92059_d().field_77994_a);
		
		// The chest it heads for is broken just before the stack reaches the centre: it drops once.
		TileEntityItemPipe last = place(MC3Blocks.itempipe, x, y, z + 6);
		world.func_147449_b(x + 1, y, z + 6, Blocks.field_150486_ae);
		tick(1);
		last.injectItem(new ItemStack(Items.field_151055_y, 3), true, ForgeDirection.WEST, null);
		tick(9);
		world.func_147468_f(x + 1, y, z + 6);
		tick(1);
		assertTrue(last.stacks().isEmpty());
		// The box starts at z + 5, so the drop left by the pipe at z + 3 is not counted.
		assertEquals(1, world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - 2, y - 2, z + 5, x + 3, y + 3, z + 8)).size());
	}
}
