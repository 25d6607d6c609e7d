package cylatec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.BasicTeleporter;
import cylatec.api.item.IBeam;
import cylatec.api.item.IMetroidArmor;
import cylatec.client.KeyBindingsMetroid;
import cylatec.init.MC3Items;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * Runs a test class inside the example host's launch class loader (with the coremod's
 * transformers), as the mod itself runs, after starting the host there through Launch.
 * The static helpers below act as the player does; tests import them statically.
 */
public class HostRunner extends BlockJUnit4ClassRunner
{
	public static IntegratedServer server;
	public static EntityPlayerMP player;
	public static World world;
	public static Minecraft mc;
	/** The damage source of each entity's last hurt. */
	public static final Map<Entity, DamageSource> HURT = new HashMap<Entity, DamageSource>();
	
	public HostRunner(Class<?> test) throws InitializationError
	{
		super(inHost(test));
	}
	
	private static Class<?> inHost(Class<?> test) throws InitializationError
	{
		try
		{
			Launch.classLoader().addClassLoaderExclusion("org.junit.");
			Launch.classLoader().addClassLoaderExclusion("junit.");
			Launch.classLoader().addClassLoaderExclusion("org.hamcrest.");
			Class.forName(HostRunner.class.getName(), true, Launch.classLoader()).getMethod("start").invoke(null);
			return Class.forName(test.getName(), true, Launch.classLoader());
		}
		catch(Exception e)
		{
			throw new InitializationError(e);
		}
	}
	
	/** Starts the mod in the example host with "Player" logged in; sets player, world and mc. */
	public static void start()
	{
		try
		{
			server = (IntegratedServer)Launch.start(new File("target/test-run"));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		MinecraftForge.EVENT_BUS.register(new Object()
		{
			@SubscribeEvent
			public void onHurt(LivingHurtEvent event)
			{
				HURT.put(event.entityLiving, event.source);
			}
		});
		mc = Minecraft.func_71410_x();
		world = (player = player()).field_70170_p;
	}
	
	/** Runs the host's start command in a new JVM with the given -D options; returns its exit code. */
	public static int launch(File dir, String... options) throws Exception
	{
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-Dfml.coreMods.load=" + System.getProperty("fml.coreMods.load")));
		command.addAll(Arrays.asList(options));
		command.addAll(Arrays.asList("net.minecraft.launchwrapper.Launch", "20", dir.getPath()));
		return new ProcessBuilder(command).inheritIO().start().waitFor();
	}
	
	public static EntityPlayerMP player()
	{
		return (EntityPlayerMP)server.func_71203_ab().field_72404_b.get(0);
	}
	
	public static void tick(int ticks)
	{
		for(int i = 0; i < ticks; i++)
			server.tick();
	}
	
	/** Empties the player's inventory, clears its effects and fire and heals it. */
	public static EntityPlayerMP fresh()
	{
		EntityPlayerMP player = player();
		player.field_71071_by.func_70436_m();
		player.field_70713_bf.clear();
		player.func_70606_j(20F);
		player.field_70172_ad = 0;
		player.func_70066_B();
		return player;
	}
	
	public static void travel(int dimension)
	{
		server.func_71203_ab().transferPlayerToDimension(player(), dimension, new BasicTeleporter(server.func_71218_a(dimension)));
		tick(1);
	}
	
	/** The helmet, chestplate, leggings and boots of the named suit ("power", "varia", "ped", "zero"). */
	public static Item[] suit(String name)
	{
		Item[] pieces = new Item[4];
		String[] parts = {"Helmet", "Chestplate", "Leggings", "Boots"};
		try
		{
			for(int i = 0; i < 4; i++)
				pieces[i] = (Item)MC3Items.class.getField(name + "Suit" + parts[i]).get(null);
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
		return pieces;
	}
	
	/** Puts the pieces (helmet first, null skips) on p; a chestplate gets the given energy. */
	public static ItemStack[] wear(EntityPlayer p, float energy, Item... pieces)
	{
		ItemStack[] worn = new ItemStack[4];
		for(int i = 0; i < pieces.length; i++)
			if(pieces[i] != null)
			{
				worn[i] = new ItemStack(pieces[i]);
				if(pieces[i] instanceof IMetroidArmor)
					((IMetroidArmor)pieces[i]).setEnergy(worn[i], energy);
				p.func_70062_b(4 - i, worn[i]);
			}
		return worn;
	}
	
	public static ItemStack beam(String... upgrades)
	{
		ItemStack beam = new ItemStack(MC3Items.beam);
		for(String upgrade : upgrades)
			((IBeam)MC3Items.beam).applyUpgrade(beam, upgrade, player());
		return beam;
	}
	
	/** The stack in the player's hand, on the server and its client. */
	public static ItemStack hold(ItemStack stack)
	{
		EntityPlayerMP player = player();
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
		mc.field_71439_g.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack == null ? null : stack.func_77946_l());
		return stack;
	}
	
	/** The player holds the stack and right-clicks with it in the air; returns the stack. */
	public static ItemStack rightClick(ItemStack stack)
	{
		hold(stack);
		player().field_71134_c.func_73085_a(player(), player().field_70170_p, stack);
		return stack;
	}
	
	/** The player holds the stack and right-clicks the top of the block at x, y, z. */
	public static void use(ItemStack held, int x, int y, int z)
	{
		EntityPlayerMP player = player();
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held;
		player.field_71135_a.processRightClickBlock(x, y, z, 1, 0.5F, 1F, 0.5F);
	}
	
	/** Places the block at x, y, z from its item; returns its tile entity. */
	@SuppressWarnings("unchecked")
	public static <T> T place(Block block, int x, int y, int z)
	{
		use(new ItemStack(block), x, y - 1, z);
		return (T)player().field_70170_p.func_147438_o(x, y, z);
	}
	
	/** Spawns the entity at the player's place moved by dx, dy, dz. */
	public static <T extends Entity> T spawn(T entity, double dx, double dy, double dz)
	{
		EntityPlayerMP player = player();
		entity.func_70080_a(player.field_70165_t + dx, player.field_70163_u + dy, player.field_70161_v + dz, 0F, 0F);
		player.field_70170_p.func_72838_d(entity);
		return entity;
	}
	
	/** The living entities of exactly this class in the player's world. */
	public static <T extends Entity> List<T> spawned(Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		for(Object o : player().field_70170_p.field_72996_f)
			if(o.getClass() == type && !((Entity)o).field_70128_L)
				list.add(type.cast(o));
		return list;
	}
	
	public static EntityZombie zombie(double dx, double dz)
	{
		return spawn(new EntityZombie(player().field_70170_p), dx, 0D, dz);
	}
	
	public static void key(KeyBinding key, boolean down)
	{
		KeyBinding.func_74510_a(key.keyCode, down);
	}
	
	/** Holds the key for the ticks, releases it and ticks once more. */
	public static void press(KeyBinding key, int ticks)
	{
		key(key, true);
		tick(ticks);
		key(key, false);
		tick(1);
	}
	
	/** Charges the beam on the fire key, presses the missile key (the charge combo), keeps fire held for the ticks, lets go and waits out the cooldown. */
	public static void combo(int ticks)
	{
		KeyBinding fire = mc.field_71474_y.field_74313_G;
		key(fire, true);
		tick(55);
		press(KeyBindingsMetroid.missile, 1);
		tick(ticks);
		key(fire, false);
		tick(30);
	}
	
	/** Removes every entity but the player from its world, and the hurt record. */
	public static void clearEntities()
	{
		HURT.clear();
		for(Object o : player().field_70170_p.field_72996_f)
			if(o != player())
				((Entity)o).func_70106_y();
	}
	
	/** Clears the world's entities and puts the player at z, looking along yaw and pitch; the client follows. */
	public static void aim(double z, float yaw, float pitch)
	{
		clearEntities();
		player().field_71135_a.func_147364_a(0.5D, 4D, z, yaw, pitch);
		tick(1);
	}
	
	public static Entity onClient(Entity entity)
	{
		return mc.field_71441_e.func_73045_a(entity.func_145782_y());
	}
	
	/** How many messages of the type were delivered since DELIVERED was cleared. */
	public static int sent(Class<?> type)
	{
		int n = 0;
		for(IMessage message : SimpleNetworkWrapper.DELIVERED)
			n += type.isInstance(message) ? 1 : 0;
		return n;
	}
	
	/** The button of the open screen with this id, or null. */
	public static GuiButton button(int id)
	{
		for(Object button : mc.field_71462_r.field_146292_n)
			if(((GuiButton)button).field_146127_k == id)
				return (GuiButton)button;
		return null;
	}
	
	public static void click(int id)
	{
		GuiButton button = button(id);
		mc.field_71462_r.standInClick(button.field_146128_h + 1, button.field_146129_i + 1, 0);
	}
}
