/*
 * Drives the area blocks in a running host: the light and portal auras, the BGM setter with its
 * looped area music, the entity tester and the boss spawner. Each test places its block at its own
 * offset from the player's starting column, moves the player, ticks the world, then checks mobs,
 * tile entities, packets and sound players. Screens are opened by a right-click and filled in by
 * simulated clicks and keys, with creative mode switched on for editing.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.data.Beams;
import cylatec.api.item.IBeam;
import cylatec.client.audio.LoopedPlayerMP3;
import cylatec.client.audio.LoopingSounds;
import cylatec.client.gui.GuiBGMSetter;
import cylatec.client.gui.GuiBossSpawner;
import cylatec.client.gui.GuiEntityTester;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.client.MusicOverridePacket;
import cylatec.tileentity.TileEntityBGMSetter;
import cylatec.tileentity.TileEntityBossSpawner;
import cylatec.tileentity.TileEntityEntityTester;
import cylatec.tileentity.TileEntityLightAura;
import cylatec.utils.ClientUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 10: light and portal auras, the BGM setter and its music, entity tester, boss spawner. */
@RunWith(HostRunner.class)
public class AreaBlockTest
{
	/**
	 * The player's block column when the class starts. Most tests build about 20 blocks away from
	 * it in different directions, so their areas do not overlap.
	 */
	static int px, pz;
	
	@BeforeClass
	public static void start()
	{
		px = (int)Math.floor(player.field_70165_t);
		pz = (int)Math.floor(player.field_70161_v);
	}
	
	static void moveTo(double x, double y, double z)
	{
		player.field_71135_a.func_147364_a(x, y, z, 0F, 0F);
	}
	
	static <T extends EntityLivingBase> T spawnAt(T entity, double x, double y, double z)
	{
		entity.func_70107_b(x, y, z);
		world.func_72838_d(entity);
		return entity;
	}
	
	/** Clicks into the field at its start, types the text and deletes one old character. */
	static void type(GuiScreen gui, GuiTextField field, String text)
	{
		gui.standInClick(field.field_146209_f, field.field_146210_g + 1, 0);
		gui.standInKey('\0', 199);
		for(char c : text.toCharArray())
			gui.standInKey(c, 0);
		gui.standInKey('\0', 211);
	}
	
	/** The screen the client shows after the player right-clicks the block. */
	static GuiScreen openScreen(int x, int y, int z)
	{
		// The tick gives the client time to show the screen before mc's current screen is read.
		use(null, x, y, z);
		tick(1);
		return mc.field_71462_r;
	}
	
	@Test
	public void lightAuraProtectsHealsHurtsDarkMobsFallsBackAndIsSwitchedByABeam()
	{
		int x = px + 3, y = 4, z = pz;
		// With the aura newly placed, 20 ticks are enough for the nearby zombie to gain dark
		// resistance and for the player, set to 10 health, to be healed. The dark zombie is left
		// at full health.
		TileEntityLightAura aura = place(MC3Blocks.lightaura, x, y, z);
		EntityZombie zombie = spawnAt(new EntityZombie(world), x + 1.5, y, z + 1.5);
		DarkZombie dark = spawnAt(new DarkZombie(world), x - 0.5, y, z + 1.5);
		moveTo(px + 0.5, y, pz + 0.5);
		player.func_70606_j(10F);
		tick(20);
		assertTrue(MC3Data.get(zombie).darkRes > 0);
		assertTrue(player.func_110143_aJ() > 10.1F);
		assertEquals(dark.func_110138_aP(), dark.func_110143_aJ(), 0F);
		
		// A light beam shot energizes the lit aura to its second layer, a charged one to its third.
		player.field_71135_a.func_147364_a(px + 0.5, y, pz + 0.5, -90F, (float)Math.toDegrees(Math.atan2(y + player.func_70047_e() - (y + 0.5), x + 0.5 - (px + 0.5))));
		// The player now faces the aura's centre. Yaw -90 looks along +x, and the pitch is the
		// downward angle from eye height to the centre, which is 3 blocks away.
		ItemStack beam = beam("chargebeam", "light");
		((IBeam)MC3Items.beam).setBeamType(beam, Beams.light);
		hold(beam);
		tick(1);
		press(mc.field_71474_y.field_74313_G, 1);
		tick(20);
		assertEquals(2, aura.getMode());
		assertTrue(dark.func_110143_aJ() < dark.func_110138_aP());
		assertEquals(zombie.func_110138_aP(), zombie.func_110143_aJ(), 0F);
		// The longer press charges the shot, and its hit lifts the energized aura to mode 3.
		press(mc.field_71474_y.field_74313_G, 30);
		tick(5);
		assertEquals(3, aura.getMode());
		hold(null);
		// Left alone for 1200 ticks, the energized aura falls back to mode 1.
		tick(1200);
		assertEquals(1, aura.getMode());
		
		// From mode 0 the aura goes back to 1 when hit by a power shot fired from the player, who
		// is still facing it.
		aura.setMode((byte)0);
		world.func_72838_d(new EntityPowerShot(world, player));
		tick(5);
		assertEquals(1, aura.getMode());
	}
	
	@Test
	public void portalAuraProtectsAtFullRadius()
	{
		// One zombie is 5.4 blocks along x from the aura and the other is 7 along z. The first
		// gets the full dark resistance of 10 and the second gets none, so the protected radius
		// ends between those two distances.
		int x = px - 20, y = 4, z = pz;
		place(MC3Blocks.portalaura, x, y, z);
		EntityZombie near = spawnAt(new EntityZombie(world), x + 5.4, y, z + 0.5);
		EntityZombie far = spawnAt(new EntityZombie(world), x + 0.5, y, z + 7);
		tick(1);
		assertEquals(10, MC3Data.get(near).darkRes);
		assertEquals(0, MC3Data.get(far).darkRes);
	}
	
	@Test
	public void bgmSetterIsSetThroughItsScreenAndPlaysLoopedAreaMusic() throws Exception
	{
		// A 12-frame MP3 and a loops.txt entry for it are written under target/area-music and put
		// on a class loader, so LoopingSounds.loadInfos can find the sound and its loop points,
		// 5760 and 11520.
		File dir = new File("target/area-music");
		new File(dir, "assets/mc3test/sounds").mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, "assets/mc3test/sounds/area.mp3"));
		for(int frame = 0; frame < 12; frame++)
		{
			// A silent MPEG-1 layer III frame: 32 kbit/s, 32 kHz, mono, 1152 samples, 144 bytes.
			byte[] bytes = new byte[144];
			bytes[0] = (byte)0xFF; bytes[1] = (byte)0xFB; bytes[2] = 0x18; bytes[3] = (byte)0xC0;
			out.write(bytes);
		}
		out.close();
		new File(dir, "assets/mc3/sounds").mkdirs();
		out = new FileOutputStream(new File(dir, "assets/mc3/sounds/loops.txt"));
		out.write("mc3test:area 5760 11520\n".getBytes("UTF-8"));
		out.close();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// The URL loader is the thread's context loader only inside the try. The finally block
		// puts the old loader back, so later tests load from the usual class path.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[]{dir.toURI().toURL()}, loader));
		try
		{
			LoopingSounds.loadInfos();
			int x = px, y = 4, z = pz + 20;
			place(MC3Blocks.bgmsetter, x, y, z);
			moveTo(x + 0.5, y, z + 2.5);
			player.field_71075_bZ.field_75098_d = true;
			GuiBGMSetter gui = (GuiBGMSetter)openScreen(x, y, z);
			// Six corner values are typed, then the priority, then the music name. The asserts
			// below show that x -3, y2h 3 and z2 4 are kept.
			String[] values = {"-3", "-1", "-3", "4", "3", "4"};
			for(int i = 0; i < 6; i++)
				type(gui, gui.textList.get(i), values[i]);
			type(gui, gui.priorTxt, "5");
			// The later check that priority is 5 shows that this letter does not replace the 5.
			type(gui, gui.priorTxt, "a");
			type(gui, gui.musicTxt, "mc3test:area");
			gui.standInClick(gui.z2Txt.field_146209_f + 170, gui.z2Txt.field_146210_g + 1, 0);
			for(int i = 0; i < 3; i++)
				gui.standInKey('\0', 14);
			assertEquals("4.0", gui.z2Txt.func_146179_b());
			click(200);
			player.field_71075_bZ.field_75098_d = false;
			assertNull(mc.field_71462_r);
			TileEntityBGMSetter setter = (TileEntityBGMSetter)world.func_147438_o(x, y, z);
			assertEquals(-3D, setter.x, 0D);
			assertEquals(3D, setter.y2h, 0D);
			assertEquals(4D, setter.z2, 0D);
			assertEquals(5, setter.priority);
			assertEquals("mc3test:area", setter.music);
			// Writing the setter to NBT and then creating a tile entity from that tag checks that
			// priority, z2 and music survive a save and load.
			NBTTagCompound tag = new NBTTagCompound();
			setter.func_145841_b(tag);
			TileEntityBGMSetter loaded = (TileEntityBGMSetter)TileEntity.func_145827_c(tag);
			assertEquals(5, loaded.priority);
			assertEquals(4D, loaded.z2, 0D);
			assertEquals("mc3test:area", loaded.music);
			
			// A second setter gets priority 1 and its own music. No override plays until a block
			// is set above each setter. Then the priority 5 music wins, and it is sent in exactly
			// one MusicOverridePacket.
			TileEntityBGMSetter low = place(MC3Blocks.bgmsetter, x + 1, y, z);
			low.mode = 2;
			low.x2r = 5D;
			low.music = "mc3test:other";
			low.priority = 1;
			moveTo(x + 0.5, y, z + 2.5);
			tick(2);
			assertNull(ClientUtil.overrideMusic);
			world.func_147449_b(x, y + 1, z, Blocks.field_150451_bX);
			world.func_147449_b(x + 1, y + 1, z, Blocks.field_150451_bX);
			SimpleNetworkWrapper.DELIVERED.clear();
			tick(2);
			assertEquals("mc3test:area", ClientUtil.overrideMusic);
			assertEquals(1, sent(MusicOverridePacket.class));
			
			LoopedPlayerMP3 music = null;
			for(Object p : LoopingSounds.PLAYERS)
				music = (LoopedPlayerMP3)p;
			assertEquals(5760, music.loopStart);
			assertEquals(11520, music.loopEnd);
			long until = System.currentTimeMillis() + 3000;
			while(!music.complete && System.currentTimeMillis() < until)
				Thread.sleep(1);
			assertTrue(music.complete);
			// The file has 12 frames of 1152 samples, 13824 in all, and loops from 5760 (frame 5)
			// to 11520 (frame 10). Once complete is set, the sample count is watched for 600 ms.
			// It must never fall more than one frame below 5760, which shows playback returns to
			// the loop start rather than to 0 while the player stays open.
			int least = Integer.MAX_VALUE;
			for(until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; Thread.sleep(1))
				least = Math.min(least, music.samples);
			assertTrue(least >= 5760 - 1152);
			assertFalse(music.closed);
			
			// Ten blocks farther on, the area no longer holds the player, so the override is
			// cleared and the looped player is closed.
			moveTo(x + 0.5, y, z + 12.5);
			tick(2);
			assertNull(ClientUtil.overrideMusic);
			assertTrue(music.closed);
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(loader);
		}
	}
	
	@Test
	public void entityTesterCountsTheTypesItsScreenEnablesForComparators()
	{
		int x = px + 20, y = 4, z = pz + 20;
		place(MC3Blocks.entitytester, x, y, z);
		moveTo(x + 0.5, y, z + 2.5);
		player.field_71075_bZ.field_75098_d = true;
		GuiEntityTester gui = (GuiEntityTester)openScreen(x, y, z);
		assertEquals("Player", gui.entities.get(0));
		// The box's corners may be given high to low on an axis.
		String[] values = {"4", "-1", "-3", "-3", "3", "4"};
		for(int i = 0; i < 6; i++)
			type(gui, gui.textList.get(i), values[i]);
		// This click enables one entity type; the checks below show that the player is the type
		// being counted.
		gui.standInClick(250, 65, 0);
		click(200);
		TileEntityEntityTester tester = (TileEntityEntityTester)world.func_147438_o(x, y, z);
		assertEquals(1, tester.enabled.size());
		assertEquals(4D, tester.z2, 0D);
		// A player out of creative mode may look but not change it.
		player.field_71075_bZ.field_75098_d = false;
		openScreen(x, y, z).standInClick(250, 65, 0);
		click(200);
		assertEquals(1, tester.enabled.size());
		
		// The player stands 2.5 blocks in front and a zombie 1.5 blocks behind. The comparator
		// output stays 0 until a block is set above the tester, and then it reads 1. Moving the
		// player away drops it back to 0 while the zombie stays, so only the enabled type is
		// counted.
		spawnAt(new EntityZombie(world), x + 0.5, y, z - 1.5);
		tick(2);
		assertEquals(0, MC3Blocks.entitytester.func_149736_g(world, x, y, z, 0));
		world.func_147449_b(x, y + 1, z, Blocks.field_150451_bX);
		tick(2);
		assertEquals(1, MC3Blocks.entitytester.func_149736_g(world, x, y, z, 0));
		moveTo(x + 0.5, y, z + 12.5);
		tick(2);
		assertEquals(0, MC3Blocks.entitytester.func_149736_g(world, x, y, z, 0));
		moveTo(x + 0.5, y, z + 2.5);
		tick(2);
		// Where a comparator stands, it is told when the power goes and the signal drops.
		final int[] notices = {0};
		// An anonymous stone block set beside the tester counts the neighbour changes it receives.
		world.func_147449_b(x + 1, y, z, new Block(Material.field_151576_e)
		{
			@Override
			public void onNeighborChange(IBlockAccess access, int bx, int by, int bz, int tx, int ty, int tz)
			{
				notices[0]++;
			}
		});
		// Removing the block above must notify that neighbour and bring the output to 0;
		// afterwards the neighbour is removed.
		world.func_147468_f(x, y + 1, z);
		assertTrue(notices[0] > 0);
		assertEquals(0, MC3Blocks.entitytester.func_149736_g(world, x, y, z, 0));
		world.func_147468_f(x + 1, y, z);
	}
	
	@Test
	public void bossSpawnerIsSetThroughItsScreenAndSpawnsOnPower()
	{
		int x = px - 20, y = 4, z = pz + 20;
		place(MC3Blocks.bossspawner, x, y, z);
		moveTo(x + 0.5, y, z + 2.5);
		player.field_71075_bZ.field_75098_d = true;
		GuiBossSpawner gui = (GuiBossSpawner)openScreen(x, y, z);
		type(gui, gui.bossTxt, "Zombie");
		click(200);
		player.field_71075_bZ.field_75098_d = false;
		TileEntityBossSpawner spawner = (TileEntityBossSpawner)world.func_147438_o(x, y, z);
		assertEquals("Zombie", spawner.boss);
		
		// Every zombie inside this 5 by 4 by 5 box around the spawner is counted. Each new
		// placement of the block beside the spawner adds one zombie, so removing it and setting it
		// again brings the count to 2.
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x - 2, y, z - 2, x + 3, y + 4, z + 3);
		world.func_147449_b(x + 1, y, z, Blocks.field_150451_bX);
		tick(5);
		assertEquals(1, world.func_72872_a(EntityZombie.class, box).size());
		world.func_147468_f(x + 1, y, z);
		tick(1);
		world.func_147449_b(x + 1, y, z, Blocks.field_150451_bX);
		tick(1);
		assertEquals(2, world.func_72872_a(EntityZombie.class, box).size());
	}
}
