package cylatec.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The tag textures that chosen players wear on their back, by profile id.
 */
@SideOnly(Side.CLIENT)
public class UUIDToTagLocation
{
	public static final Map<UUID, ResourceLocation> TAGS = new HashMap<UUID, ResourceLocation>();

	/** The player's tag texture, or null for a player without a tag. */
	public static ResourceLocation getTextureForPlayer(EntityPlayer player)
	{
		return player.func_146103_bH() == null ? null : TAGS.get(player.func_146103_bH().getId());
	}
}
