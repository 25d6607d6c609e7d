package cylatec.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.api.data.LockRenderData;
import cylatec.api.data.LockType;
import cylatec.client.gui.GuiLogBook;
import cylatec.client.gui.GuiUpgrades;
import cylatec.networking.server.LockPacket;
import cylatec.networking.server.MorphPacket;
import cylatec.utils.ClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * The mod's keys. Held keys are read by MetroidClientTickHandler; presses of the missile,
 * morph ball, lock, log book and upgrade keys are handled here (this instance goes on FML's bus).
 */
@SideOnly(Side.CLIENT)
public class KeyBindingsMetroid
{
	public static final String CATEGORY = "key.categories.mc3";

	public static final KeyBinding visorswitch = new KeyBinding("key.mc3.visorswitch", Keyboard.KEY_V, CATEGORY);
	public static final KeyBinding missile = new KeyBinding("key.mc3.missile", Keyboard.KEY_F, CATEGORY);
	public static final KeyBinding morphball = new KeyBinding("key.mc3.morphball", Keyboard.KEY_C, CATEGORY);
	public static final KeyBinding hypermode = new KeyBinding("key.mc3.hypermode", Keyboard.KEY_H, CATEGORY);
	public static final KeyBinding lock = new KeyBinding("key.mc3.lock", Keyboard.KEY_R, CATEGORY);
	public static final KeyBinding logbook = new KeyBinding("key.mc3.logbook", Keyboard.KEY_L, CATEGORY);
	public static final KeyBinding upgrades = new KeyBinding("key.mc3.upgrades", Keyboard.KEY_U, CATEGORY);

	public static void init()
	{
		for(KeyBinding key : new KeyBinding[]{visorswitch, missile, morphball, hypermode, lock, logbook, upgrades})
			ClientRegistry.registerKeyBinding(key);
	}

	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityClientPlayerMP player = mc.field_71439_g;
		if(player == null || mc.field_71462_r != null)
			return;
		if(missile.func_151468_f())
			MetroidClientTickHandler.fireMissile();
		if(morphball.func_151468_f())
			Main.network.sendToServer(new MorphPacket());
		if(lock.func_151468_f())
			toggleLock(mc, player);
		if(logbook.func_151468_f())
			mc.func_147108_a(new GuiLogBook());
		else if(upgrades.func_151468_f())
			mc.func_147108_a(new GuiUpgrades());
	}

	/**
	 * Releases the current lock, or locks the candidate nearest the centre of the view; a grapple lock sets the swing plane
	 * facing the player's look (its yaw plus 90 degrees, in radians) and the swing angle 0 on both sides.
	 */
	public static void toggleLock(Minecraft mc, EntityClientPlayerMP player)
	{
		MC3DataPlayer data = MC3DataPlayer.get(player);
		if(data.lock != null)
		{
			Main.network.sendToServer(new LockPacket(null));
			return;
		}
		if(data.morph || data.frozen > 0)
			return;
		LockRenderData best = null;
		for(LockRenderData l : ClientUtil.getLocks(player.field_70170_p, player.field_70165_t, player.field_70163_u - (player.field_70129_M - 1.62D), player.field_70161_v, player.field_70177_z, player.field_70125_A, 45D, player, player))
			if(best == null || l.a > best.a)
				best = l;
		if(best != null)
			Main.network.sendToServer(best.lock.type == LockType.GRAPPLE ? new LockPacket(best.target, (float)Math.toRadians(player.field_70177_z + 90F), 0F) : new LockPacket(best.target));
	}
}
