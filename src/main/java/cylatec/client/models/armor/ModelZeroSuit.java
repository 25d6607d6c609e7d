/*
 * Draws the ZeroSuit armor as a biped model grown by 0.125F. When ZeroSuit.isOverlay is set and
 * GL_TEXTURE_2D is enabled, it wraps the standard biped render in a matching pair of calls on the
 * client's field_71460_t: func_78483_a(0) before and func_78463_b(0) after.
 */
package cylatec.client.models.armor;

import cylatec.armor.ZeroSuit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class ModelZeroSuit extends ModelBiped
{
    public ModelZeroSuit()
    {
        super(0.125F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        boolean changeLight = ZeroSuit.isOverlay && GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);

        if(changeLight)
            Minecraft.func_71410_x().field_71460_t.func_78483_a(0);

        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // Reuses the flag computed before rendering, so this closing call always pairs with the
        // opening one, even if ZeroSuit.isOverlay changes meanwhile.
        if(changeLight)
            Minecraft.func_71410_x().field_71460_t.func_78463_b(0);
    }

}
