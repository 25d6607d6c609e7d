// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * The game always runs as the client (single-player); the effective side is the side ticking or
 * handling a message now, set by the host's loop through setEffectiveSide.
 */
public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus eventBus = new EventBus();
	private Side effectiveSide = Side.CLIENT;
	private boolean serverRunning;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return eventBus;
	}

	public Side getSide()
	{
		// Fixed to CLIENT in this stub, whereas FML returns the side of the running distribution,
		// which is SERVER on a dedicated server.
		return Side.CLIENT;
	}

	public Side getEffectiveSide()
	{
		// Read from a field set by setEffectiveSide and onServerSide, unlike FML, which works out
		// the effective side from the current thread.
		return effectiveSide;
	}

	/** Stand-in loop member: which side runs from now on. */
	public void setEffectiveSide(Side side)
	{
		effectiveSide = side;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return MinecraftServer.func_71276_C();
	}

	public ModContainer findContainerFor(Object mod)
	{
		return Loader.instance().findContainer(mod);
	}

	public void exitJava(int exitCode, boolean hardExit)
	{
		if (hardExit)
			Runtime.getRuntime().halt(exitCode);
		System.exit(exitCode);
	}

	public boolean handleServerStarting(MinecraftServer server)
	{
		serverRunning = true;
		onServerSide(new FMLServerStartingEvent(server));
		return true;
	}

	public void handleServerStarted()
	{
		onServerSide(new FMLServerStartedEvent());
	}

	public void handleServerStopping()
	{
		if (serverRunning)
			onServerSide(new FMLServerStoppingEvent());
	}

	public void handleServerStopped()
	{
		if (serverRunning)
			onServerSide(new FMLServerStoppedEvent());
		serverRunning = false;
	}

	private void onServerSide(Object event)
	{
		Side previous = effectiveSide;
		effectiveSide = Side.SERVER;
		try
		{
			Loader.instance().dispatch(event);
		}
		finally
		{
			effectiveSide = previous;
		}
	}

	public void onPreServerTick()
	{
		// The tick posts leave the effective side as it was, while FML would report SERVER for
		// ticks that run on the server thread.
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick()
	{
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPreWorldTick(World world)
	{
		bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
	}

	public void onPostWorldTick(World world)
	{
		bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
	}

	public void onPlayerPreTick(EntityPlayer player)
	{
		bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
	}

	public void onPlayerPostTick(EntityPlayer player)
	{
		bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public void onPreClientTick()
	{
		bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public void onPostClientTick()
	{
		bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void fireKeyInput()
	{
		bus().post(new InputEvent.KeyInputEvent());
	}

	public void onRenderTickStart(float timer)
	{
		bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, timer));
	}

	public void onRenderTickEnd(float timer)
	{
		bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, timer));
	}

	public void firePlayerLoggedIn(EntityPlayer player)
	{
		bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerLoggedOut(EntityPlayer player)
	{
		bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}

	public void firePlayerRespawnEvent(EntityPlayer player)
	{
		bus().post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim)
	{
		bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player, fromDim, toDim));
	}
}
