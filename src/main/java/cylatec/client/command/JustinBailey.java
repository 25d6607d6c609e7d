/*
 * Client command "justin" that toggles MetroidClientEventHandler.jb when its only argument is
 * "bailey" and otherwise reports its usage key. Its permission level is 0.
 */
package cylatec.client.command;

import java.util.List;

import cylatec.client.MetroidClientEventHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class JustinBailey extends CommandBase
{
	@Override
	public String func_71517_b()
	{ return "justin"; }
	
	@Override
	public String func_71518_a(final ICommandSender sender)
	{ return "commands.justinbailey.usage"; }
	
	@Override
	public void func_71515_b(final ICommandSender sender, final String[] args)
	{
		if (args.length == 1 && args[0].equals("bailey")) MetroidClientEventHandler.jb = !MetroidClientEventHandler.jb;
		else func_152373_a(sender, this, "commands.justinbailey.usage", new Object[0]);
	}
	
	@Override
	public int func_82362_a()
	{ return 0; }
	
	/**
	 * Only the first argument gets a suggestion, "bailey"; for any other position it returns null,
	 * so nothing is offered.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List func_71516_a(final ICommandSender sender, final String[] args)
	{ return args.length == 1 ? func_71530_a(args, new String[] {  "bailey" }) : null; }
}
