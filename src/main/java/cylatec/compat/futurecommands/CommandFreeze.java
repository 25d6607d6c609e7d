/*
 * Server command that freezes a living entity for a number of ticks through
 * Main.PASS.freezeForced. The target defaults to the sending player. It reports the entity's name
 * and the tick count back.
 */
package cylatec.compat.futurecommands;

import futurecommands.command.FutureCommandBase;
import futurecommands.command.sender.IAdvancedSender;

import cylatec.Main;

import net.minecraft.command.CommandException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;

public class CommandFreeze extends FutureCommandBase
{
    @Override
    public String func_71517_b ()
    {
        return "freeze";
    }

    @Override
    public String getUsage (IAdvancedSender sender)
    {
        return "futurecommands.commands.freeze.usage";
    }

    @Override
    public int func_82362_a ()
    {
        return 2;
    }

    @Override
    public void execute (MinecraftServer server, IAdvancedSender sender, String[] args) throws CommandException
    {
        // args[0] holds the tick count, so it is required even when no target is given.
        if (args.length < 1)
        {
            throw new WrongUsageException ("futurecommands.commands.freeze.usage");
        }

        // With one argument the sender must be a player; with two, args[1] is resolved as a living
        // entity, so arguments 40 and a name freeze that entity for 40 ticks.
        EntityLivingBase entity = args.length <= 1 ? FutureCommandBase.getCommandSenderAsPlayer (sender) : (EntityLivingBase) FutureCommandBase.getEntity (server, sender, args[1], EntityLivingBase.class);
        int ticks = FutureCommandBase.parseInt (args[0], 0);

        Main.PASS.freezeForced (entity, ticks);

        FutureCommandBase.notifyCommandListener (sender, this, "commands.freeze.success", new Object[] { entity.func_70005_c_(), ticks });
    }

    /**
     * Flags index 1 as the entity argument, matching the args[1] lookup in execute.
     */
    @Override
    public boolean isEntityIndex (String[] args, int index)
    {
        return index == 1;
    }
}
