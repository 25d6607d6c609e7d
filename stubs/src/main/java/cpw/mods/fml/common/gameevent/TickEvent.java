// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class TickEvent extends Event
{
	public enum Type
	{
		WORLD, PLAYER, CLIENT, SERVER, RENDER
	}

	public enum Phase
	{
		START, END
	}

	public final Phase phase;

	/**
	 * Keeps only phase, while FML also exposes type and side, and its world and player tick events
	 * keep the world and the player.
	 */
	public TickEvent(Type type, Side side, Phase phase)
	{
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent
	{
		public ServerTickEvent(Phase phase)
		{
			super(Type.SERVER, Side.SERVER, phase);
		}
	}

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase)
		{
			super(Type.CLIENT, Side.CLIENT, phase);
		}
	}

	public static class WorldTickEvent extends TickEvent
	{
		public WorldTickEvent(Side side, Phase phase, World world)
		{
			super(Type.WORLD, side, phase);
		}
	}

	public static class PlayerTickEvent extends TickEvent
	{
		public PlayerTickEvent(Phase phase, EntityPlayer player)
		{
			super(Type.PLAYER, player instanceof EntityPlayerMP ? Side.SERVER : Side.CLIENT, phase);
		}
	}

	public static class RenderTickEvent extends TickEvent
	{
		public final float renderTickTime;

		public RenderTickEvent(Phase phase, float renderTickTime)
		{
			super(Type.RENDER, Side.CLIENT, phase);
			this.renderTickTime = renderTickTime;
		}
	}
}
