// Stand-in for the Future Commands API (stubs/): the members the mod calls.
package futurecommands.command;

import java.util.ArrayList;
import java.util.List;

import futurecommands.command.sender.IAdvancedSender;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/** A server command taking a wrapped sender; selectors: @a, @p, @e, a player name or an entity UUID. */
public abstract class FutureCommandBase extends CommandBase
{
	public abstract String getUsage(IAdvancedSender sender);

	public abstract void execute(MinecraftServer server, IAdvancedSender sender, String[] args) throws CommandException;

	public boolean isEntityIndex(String[] args, int index)
	{
		return false;
	}

	public String func_71518_a(ICommandSender sender)
	{
		return getUsage(wrap(sender));
	}

	public void func_71515_b(ICommandSender sender, String[] args)
	{
		execute(MinecraftServer.func_71276_C(), wrap(sender), args);
	}

	private static IAdvancedSender wrap(final ICommandSender sender)
	{
		return () -> sender;
	}

	@SuppressWarnings("unchecked")
	public static List<Entity> getEntityList(MinecraftServer server, IAdvancedSender sender, String selector)
	{
		ICommandSender s = sender.getSender();
		List<Entity> out = new ArrayList<Entity>();
		List<EntityPlayerMP> players = server.func_71203_ab().field_72404_b;
		// Only the bare @a, @p and @e, an exact player name or a UUID string match here; a
		// selector with arguments, such as @a[r=5], falls through to name matching and throws
		// notFound, whereas vanilla's selectors parse such arguments.
		if (selector.equals("@a"))
			out.addAll(players);
		else if (selector.equals("@p"))
		{
			EntityPlayerMP best = null;
			for (EntityPlayerMP p : players)
				if (best == null || s instanceof Entity && p.func_70068_e((Entity) s) < best.func_70068_e((Entity) s))
					best = p;
			if (best != null)
				out.add(best);
		}
		else if (selector.equals("@e"))
		{
			if (s instanceof Entity)
				out.addAll(((Entity) s).field_70170_p.field_72996_f);
			else
				for (World w : server.field_71305_c)
					out.addAll(w.field_72996_f);
		}
		else
		{
			for (EntityPlayerMP p : players)
				if (p.func_70005_c_().equals(selector))
					out.add(p);
			if (out.isEmpty())
				for (World w : server.field_71305_c)
					for (Entity e : (List<Entity>) w.field_72996_f)
						if (e.func_110124_au().toString().equals(selector))
							out.add(e);
			if (out.isEmpty())
				throw new CommandException("commands.generic.entity.notFound", new Object[0]);
		}
		return out;
	}

	public static Entity getEntity(MinecraftServer server, IAdvancedSender sender, String selector, Class<? extends Entity> type)
	{
		for (Entity e : getEntityList(server, sender, selector))
			if (type.isInstance(e))
				return e;
		throw new CommandException("commands.generic.entity.notFound", new Object[0]);
	}

	public static EntityPlayerMP getCommandSenderAsPlayer(IAdvancedSender sender)
	{
		if (sender.getSender() instanceof EntityPlayerMP)
			return (EntityPlayerMP) sender.getSender();
		throw new CommandException("commands.generic.player.notFound", new Object[0]);
	}

	public static int parseInt(String s, int min)
	{
		int n;
		try
		{
			n = Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			throw new CommandException("commands.generic.num.invalid", new Object[] { s });
		}
		if (n < min)
			throw new CommandException("commands.generic.num.tooSmall", new Object[] { n, min });
		return n;
	}

	public static void notifyCommandListener(IAdvancedSender sender, ICommand command, String key, Object[] args)
	{
		CommandBase.func_152373_a(sender.getSender(), command, key, args);
	}
}
