/*
 * Renders dark zombies, dark pig zombies and villager-form dark zombies. Each base entry point
 * casts the entity to DarkZombie and forwards to a typed method. The render, pass and equipment
 * paths first call func_82427_a, which points the main and armor model fields at either the
 * villager set or the saved plain set. That method keeps state across calls: the plain models
 * saved in the constructor and in func_82421_b, and a villager model that is rebuilt when
 * field_82431_q stops matching its func_82897_a value.
 */
package cylatec.client.renderers.entity.mob.dark;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.entity.mob.dark.DarkPigZombie;
import cylatec.entity.mob.dark.DarkZombie;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.client.model.ModelZombieVillager;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderDarkZombie extends RenderBiped {
	private static final ResourceLocation zombiePigmanTextures = new ResourceLocation("mc3", "textures/entities/dark/zombie_pigman.png");
	private static final ResourceLocation zombieTextures = new ResourceLocation("mc3", "textures/entities/dark/zombie.png");
	private static final ResourceLocation zombieVillagerTextures = new ResourceLocation("mc3", "textures/entities/dark/zombie_villager.png");
private ModelBiped field_82434_o;
protected ModelBiped field_82437_k;
protected ModelBiped field_82435_l;
protected ModelBiped field_82436_m;
protected ModelBiped field_82433_n;

private ModelZombieVillager zombieVillagerModel;

public RenderDarkZombie () {
	super(new ModelZombie(), 0.5F, 1.0F);
	// Saves the zombie model passed to super, so that func_82427_a can restore it for non-villager
	// entities.
	this.field_82434_o = this.field_77071_a;
    this.zombieVillagerModel = new ModelZombieVillager();
	
}

protected void func_82421_b()
{
    // Builds armor models at scales 1.0 and 0.5 for both zombie and villager shapes. The plain
    // pair is copied to field_82437_k and field_82435_l so that later swaps can bring it back.
    this.field_82423_g = new ModelZombie (1.0F, true);
    this.field_82425_h = new ModelZombie (0.5F, true);
    this.field_82437_k = this.field_82423_g;
    this.field_82435_l = this.field_82425_h;
    this.field_82436_m = new ModelZombieVillager(1.0F, 0.0F, true);
    this.field_82433_n = new ModelZombieVillager(0.5F, 0.0F, true);
}


protected int shouldRenderPass(DarkZombie entity, int renderPass, float partialTicks)
{
   // Models must be synced before the base pass check, or armor from the previous entity's form
   // would be used.
   func_82427_a(entity);
    return super.func_77032_a(entity, renderPass, partialTicks);
}

public void doRender(DarkZombie entity, double x, double y, double z, float yaw, float partialTicks)
{
    func_82427_a(entity);
    super.func_76986_a(entity, x, y, z, yaw, partialTicks);
}

protected ResourceLocation getEntityTexture(DarkZombie entity)
{
    // The pig zombie check comes first, so a DarkPigZombie for which func_82231_m is true still
    // gets the pigman texture.
    return (entity instanceof DarkPigZombie ? zombiePigmanTextures : (entity.func_82231_m() ? zombieVillagerTextures : zombieTextures));
}

protected void renderEquippedItems(DarkZombie entity, float partialTicks)
{
    func_82427_a(entity);
    super.func_77029_c(entity, partialTicks);
}

private void func_82427_a(DarkZombie entity)
{
    if (entity.func_82231_m())
    {
        // When the cached counter no longer equals the villager model's func_82897_a value, the
        // main villager model and both villager armor models are rebuilt and the counter is
        // updated. The counter starts at 1.
        if (this.field_82431_q != this.zombieVillagerModel.func_82897_a())
        {
            this.zombieVillagerModel = new ModelZombieVillager();
            this.field_82431_q = this.zombieVillagerModel.func_82897_a();
            this.field_82436_m = new ModelZombieVillager(1.0F, 0.0F, true);
            this.field_82433_n = new ModelZombieVillager(0.5F, 0.0F, true);
        }

        // The villager branch fills the main model and both armor slots; the else branch puts back
        // the plain models saved earlier.
        this.field_77045_g = this.zombieVillagerModel;
        this.field_82423_g = this.field_82436_m;
        this.field_82425_h = this.field_82433_n;
    }
    else
    {
        this.field_77045_g = this.field_82434_o;
        this.field_82423_g = this.field_82437_k;
        this.field_82425_h = this.field_82435_l;
    }

    // field_77071_a is kept equal to field_77045_g, so both fields point at the same model.
    this.field_77071_a = (ModelBiped)this.field_77045_g;
}

/**
 * Read and updated only in func_82427_a, as the value last taken from the villager model's
 * func_82897_a.
 */
private int field_82431_q = 1;

protected void rotateCorpse(DarkZombie entity, float limbSwing, float angle, float partialTicks)
{
    if (entity.func_82230_o())
    {
        // Adds cos(field_70173_aa*3.25)*π/4 to the angle, a swing within about ±0.785. For
        // example, at field_70173_aa 0 the angle grows by about 0.785.
        angle += (float)(Math.cos(entity.field_70173_aa * 3.25D) * Math.PI * 0.25D);
    }

    super.func_77043_a(entity, limbSwing, angle, partialTicks);
}

/*******************************
 *          Overrides          *
 *******************************/

@Override
protected void func_77029_c(EntityLiving entity, float partialTicks)
{
    // Each override below requires a DarkZombie, because the cast fails for any other entity type.
    this.renderEquippedItems((DarkZombie) entity, partialTicks);
}

@Override
protected ResourceLocation func_110775_a(EntityLiving entity)
{
    return this.getEntityTexture((DarkZombie) entity);
}

@Override
public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
{
    this.doRender((DarkZombie) entity, x, y, z, yaw, partialTicks);
}

@Override
protected int func_77032_a(EntityLiving entity, int renderPass, float partialTicks)
{
    return this.shouldRenderPass((DarkZombie) entity, renderPass, partialTicks);
}

@Override
protected int func_77032_a(EntityLivingBase entity, int renderPass, float partialTicks)
{
    return this.shouldRenderPass((DarkZombie) entity, renderPass, partialTicks);
}

@Override
protected void func_77029_c(EntityLivingBase entity, float partialTicks)
{
    this.renderEquippedItems((DarkZombie) entity, partialTicks);
}

@Override
protected void func_77043_a(EntityLivingBase entity, float limbSwing, float angle, float partialTicks)
{
    this.rotateCorpse((DarkZombie) entity, limbSwing, angle, partialTicks);
}

@Override
public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
{
    this.doRender((DarkZombie) entity, x, y, z, yaw, partialTicks);
}

@Override
protected ResourceLocation func_110775_a(Entity entity)
{
    return this.getEntityTexture((DarkZombie) entity);
}

@Override
public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
{
    this.doRender((DarkZombie) entity, x, y, z, yaw, partialTicks);
}
}
