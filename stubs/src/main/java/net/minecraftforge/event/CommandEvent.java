// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

@Cancelable
public class CommandEvent extends Event
{
	public String[] parameters;
	public Throwable exception;

	public CommandEvent(ICommand command, ICommandSender sender, String[] parameters)
	{
		this.parameters = parameters;
	}
}
