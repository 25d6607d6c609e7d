/*
 * Server command that runs DimensionHandler.convert on each living entity matched by its first
 * argument. It counts how many conversions succeeded and how many failed. Each count is reported
 * in its own message.
 */
package cylatec.compat.futurecommands;

import futurecommands.command.FutureCommandBase;
import futurecommands.command.sender.IAdvancedSender;

import java.util.List;

import cylatec.dimensions.DimensionHandler;

import net.minecraft.command.CommandException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;

public class CommandConvert extends FutureCommandBase
{   
    @Override
    public String func_71517_b ()
    {
        return "mc3convert";
    }
    
    @Override
    public String getUsage (IAdvancedSender sender)
    {
        return "futurecommands.commands.mc3convert.usage";
    }

    @Override
    public int func_82362_a ()
    {
        return 2;
    }
    
    @Override
    public void execute (MinecraftServer server, IAdvancedSender sender, String[] args) throws CommandException
    {
        // Without a selector there is nothing to convert, so the usage error is thrown.
        if (args.length < 1)
        {
            throw new WrongUsageException ("futurecommands.commands.mc3convert.usage");
        }
        
        int converted = 0;
        int failed = 0;
        List<Entity> list = FutureCommandBase.getEntityList (server, sender, args[0]);
        
        for (Entity entity : list)
        {
            // Non-living matches count as neither converted nor failed.
            if (!(entity instanceof EntityLivingBase))
            {
                continue;
            }
            
            // A non-null return from convert counts as success and null as failure; the entity's
            // own field_70170_p is passed with it.
            if (DimensionHandler.convert((EntityLivingBase) entity, entity.field_70170_p) != null)
            {
                converted++;
            }
            else
            {
                failed++;
            }
        }
        
        // Each message is sent only for a nonzero count: 3 converted and 1 failed sends both,
        // while a selector matching only non-living entities sends nothing.
        if (converted > 0)
        {
            FutureCommandBase.notifyCommandListener (sender, this, "commands.mc3convert.success", new Object[]{converted});
        }
        
        if (failed > 0)
        {
            FutureCommandBase.notifyCommandListener (sender, this, "commands.mc3convert.failure", new Object[]{failed});
        }
    }
}
