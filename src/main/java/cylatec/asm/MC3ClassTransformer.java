/*
 * Called by the loader for each class it loads. It compares transformedName with six fixed class
 * names, hands the bytes of a match to that class's transformer singleton, and returns all other
 * classes unchanged. Each INSTANCE is created the first time it is referenced here, so its static
 * name fields are fixed from Constants.DEOBF at that moment.
 */
package cylatec.asm;

import cylatec.asm.transformers.common.TransformEntityLivingBase;
import cylatec.asm.transformers.common.TransformEntityPlayer;
import cylatec.asm.transformers.common.TransformGCPlayerHandler;
import cylatec.asm.transformers.common.TransformMC3WorldBypass;
import cylatec.asm.transformers.common.TransformNetHandlerPlayServer;
import cylatec.asm.transformers.common.TransformWorld;

import net.minecraft.launchwrapper.IClassTransformer;

/**
 * Hands each class the mod patches to its transformer. The transformers are first touched here,
 * after the plugin has set Constants.DEOBF.
 */
public class MC3ClassTransformer implements IClassTransformer
{
	@Override
	public byte[] transform(String name, String transformedName, byte[] bytes)
	{
		// Null bytes mean there is no class file, and null is passed back unchanged.
		if(bytes == null)
			return null;
		// Each class matches at most one branch, so it is patched by a single transformer.
		if(transformedName.equals("net.minecraft.entity.player.EntityPlayer"))
			return TransformEntityPlayer.INSTANCE.transform(bytes, transformedName);
		if(transformedName.equals("net.minecraft.entity.EntityLivingBase"))
			return TransformEntityLivingBase.INSTANCE.transform(bytes, transformedName);
		if(transformedName.equals("net.minecraft.network.NetHandlerPlayServer"))
			return TransformNetHandlerPlayServer.INSTANCE.transform(bytes, transformedName);
		if(transformedName.equals("net.minecraft.world.World"))
			return TransformWorld.INSTANCE.transform(bytes, transformedName);
		if(transformedName.equals("net.minecraft.world.MC3WorldBypass"))
			return TransformMC3WorldBypass.INSTANCE.transform(bytes, transformedName);
		if(transformedName.equals("micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler"))
			return TransformGCPlayerHandler.INSTANCE.transform(bytes, transformedName);
		// Classes that match no name come back as the same array, untouched.
		return bytes;
	}
}
