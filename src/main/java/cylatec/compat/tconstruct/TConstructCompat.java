/*
 * Adds Tinker's Construct support during post-initialisation. It creates molten fluids with their
 * blocks and smeltery fluid types, then adds melting, basin, table and alloy recipes. Each tool
 * material that is switched on in the config gets part recipes copied from the iron tool-part
 * castings. onPostInit must set up the fluids before the material methods run, because those
 * methods look up the fluid types. It ends by putting an instance on the Forge event bus, whose
 * three handlers use the static phazonMat to apply effects from tools made of that material and to
 * add extra drops to some mob kills.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.LinkedList;

import cylatec.CommonProxy;
import cylatec.api.MC3CommandPass;
import cylatec.compat.CompatModule;
import cylatec.compat.prcompat.PRCompatCompat;
import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3DamageSources;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.utils.Util;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tconstruct.TConstruct;
import tconstruct.library.TConstructRegistry;
import tconstruct.library.client.TConstructClientRegistry;
import tconstruct.library.crafting.CastingRecipe;
import tconstruct.library.crafting.FluidType;
import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.crafting.Smeltery;
import tconstruct.library.entity.ProjectileBase;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;
import tconstruct.library.tools.ToolMaterial;
import tconstruct.library.util.IPattern;
import tconstruct.smeltery.TinkerSmeltery;
import tconstruct.tools.TinkerTools;
import tconstruct.util.ItemHelper;

/**
 * Only onPostInit overrides CompatModule here; the same class is also used as the event listener,
 * with its handlers reading the static state set up during post-init.
 */
public class TConstructCompat extends CompatModule {

	public static Logger logger = LogManager.getLogger("MC3 TConstruct Compat");
	/**
	 * Set in onPostInit, either to the PR compat module's fluid or to one created here; every
	 * other fluid field is always created here.
	 */
	public static Fluid liquidRedstone;	
	public static Fluid liquidLapis;
	public static Fluid liquidChozoCompound;
	public static Fluid liquidRedChozoCompound;
	public static Fluid liquidOrangeChozoCompound;
	public static Fluid liquidPurpleChozoCompound;
	public static int phazonMat = -1; // no part has id -1, so a disabled Phazon matches no tool
	/**
	 * Material ids read from the config by the add*Material methods. They stay 0 when their
	 * material is turned off, and no event handler reads them; the handlers check only phazonMat.
	 */
	public static int chozoMat;
	public static int redChozoMat;
	public static int orangeChozoMat;
	public static int purpleChozoMat;
	
	@Override
	public void onPostInit(FMLPostInitializationEvent event) {
		// Every getBoolean and getInt below reads from this config, and all of them come before
		// the single save at the end, so any missing defaults are written in one go.
		Configuration compat = CommonProxy.getConfig("tinkers_construct_compat");
		
		// When the PR compat module is loaded, its liquid redstone is reused so that a second
		// fluid named "liquidredstone" is not registered. The FluidType below and the redstone basin
		// casting are still added in both cases.
		if(CommonProxy.prCompatCompat.isLoaded) {
			liquidRedstone = PRCompatCompat.liquidRedstone;			
		}
		else {
			logger.info("Creating liquid redstone");
			// The fluid is registered before its block is built and is then linked back with
			// setBlock, so fluid and block refer to each other; the same four steps repeat for
			// each fluid below.
			liquidRedstone = new Fluid("liquidredstone").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredstone");
			FluidRegistry.registerFluid(liquidRedstone);
			LiquidRedstone redstoneLiquid = MC3Blocks.addBlock(new LiquidRedstone(liquidRedstone, Material.field_151587_i), "liquidredstone");
			liquidRedstone.setBlock(redstoneLiquid);
		}
		// This runs on both branches, so the smeltery fluid type for redstone exists even when the
		// fluid itself came from the PR compat module.
		FluidType.registerFluidType("liquidredstone", Blocks.field_150451_bX, 0, 0, liquidRedstone, false);
		
		logger.info("Creating liquid lapis");
		liquidLapis = new Fluid("lapis").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidlapis");
		FluidRegistry.registerFluid(liquidLapis);
		LiquidLapis lapisLiquid = MC3Blocks.addBlock(new LiquidLapis(liquidLapis, Material.field_151587_i), "liquidlapis");
		liquidLapis.setBlock(lapisLiquid);
		FluidType.registerFluidType("liquidlapis", Blocks.field_150368_y, 0, 0, liquidLapis, false);
		
		logger.info("Creating liquid chozo compound");
		liquidChozoCompound = new Fluid("chozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidchozocompound");
		FluidRegistry.registerFluid(liquidChozoCompound);
		LiquidChozoCompound chozoCompoundLiquid = MC3Blocks.addBlock(new LiquidChozoCompound(liquidChozoCompound, Material.field_151587_i), "liquidchozocompound");
		liquidChozoCompound.setBlock(chozoCompoundLiquid);
		// The fourth argument differs per compound (500, 550, 650, 700) while the two mineral
		// fluids pass 0; the material methods later fetch these fluid types with
		// FluidType.getFluidType, so these calls must come first.
		FluidType.registerFluidType("liquidchozocompound", MC3Blocks.chozocompoundblock, 0, 500, liquidChozoCompound, false);
		
		logger.info("Creating liquid red chozo compound");
		liquidRedChozoCompound = new Fluid("redchozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredchozocompound");
		FluidRegistry.registerFluid(liquidRedChozoCompound);
		LiquidRedChozoCompound redChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidRedChozoCompound(liquidRedChozoCompound, Material.field_151587_i), "liquidredchozocompound");
		liquidRedChozoCompound.setBlock(redChozoCompoundLiquid);
		FluidType.registerFluidType("liquidredchozocompound", MC3Blocks.redchozocompoundblock, 0, 550, liquidRedChozoCompound, false);
		
		logger.info("Creating liquid orange chozo compound");
		liquidOrangeChozoCompound = new Fluid("orangechozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidorangechozocompound");
		FluidRegistry.registerFluid(liquidOrangeChozoCompound);
		LiquidOrangeChozoCompound orangeChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidOrangeChozoCompound(liquidOrangeChozoCompound, Material.field_151587_i), "liquidorangechozocompound");
		liquidOrangeChozoCompound.setBlock(orangeChozoCompoundLiquid);
		FluidType.registerFluidType("liquidorangechozocompound", MC3Blocks.orangechozocompoundblock, 0, 650, liquidOrangeChozoCompound, false);
		
		logger.info("Creating liquid purple chozo compound");
		liquidPurpleChozoCompound = new Fluid("purplechozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidpurplechozocompound");
		FluidRegistry.registerFluid(liquidPurpleChozoCompound);
		LiquidPurpleChozoCompound purpleChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidPurpleChozoCompound(liquidPurpleChozoCompound, Material.field_151587_i), "liquidpurplechozocompound");
		liquidPurpleChozoCompound.setBlock(purpleChozoCompoundLiquid);
		FluidType.registerFluidType("liquidpurplechozocompound", MC3Blocks.purplechozocompoundblock, 0, 700, liquidPurpleChozoCompound, false);
		
		logger.info("Registering TConstruct smeltery recipies");
		// The same two casting tables are shared by all the recipe calls below and are passed into
		// the material methods, which scan the table recipes.
		LiquidCasting basinCasting = TConstructRegistry.getBasinCasting();
		LiquidCasting tableCasting = TConstructRegistry.getTableCasting();
		ItemStack ingotPattern = new ItemStack(TinkerSmeltery.metalPattern, 1, 0);

		// Amounts follow a 144-per-item scale: one item melts to 144 and the block melts to 1296,
		// which is 9 × 144, matching the 1296 the basin needs to cast one block back.
		Smeltery.addMelting(new ItemStack(Items.field_151100_aR, 1, 4), Blocks.field_150368_y, 0, 160, new FluidStack(liquidLapis, 144));
		Smeltery.addMelting(Blocks.field_150368_y, 0, 575, new FluidStack(liquidLapis, 1296));
		// The cast is null, so the basin makes the block from fluid alone; the same pattern is
		// used for each block-casting recipe below.
		basinCasting.addCastingRecipe(new ItemStack(Blocks.field_150368_y), new FluidStack(liquidLapis, 1296), null, true, 100);
		if(!CommonProxy.prCompatCompat.isLoaded) {
			// Redstone meltings are only added when this module created the fluid itself; the
			// basin recipe after the block runs either way.
			Smeltery.addMelting(new ItemStack(Items.field_151137_ax, 4), Blocks.field_150451_bX, 0, 160, new FluidStack(liquidRedstone, 144));
			Smeltery.addMelting(Blocks.field_150451_bX, 0, 575, new FluidStack(liquidRedstone, 1296));
		}
		basinCasting.addCastingRecipe(new ItemStack(Blocks.field_150451_bX), new FluidStack(liquidRedstone, 1296), null, true, 100);
		
		Smeltery.addMelting(new ItemStack(MC3Items.chozoCompound), MC3Blocks.chozocompoundblock, 0, 160, new FluidStack(liquidChozoCompound, 144));
		// Both ore blocks melt to 288, twice the 144 one compound item gives.
		Smeltery.addMelting(MC3Blocks.chozoore, 0, 600, new FluidStack(liquidChozoCompound, 288));
		Smeltery.addMelting(MC3Blocks.darkChozoOre, 0, 600, new FluidStack(liquidChozoCompound, 288));
		Smeltery.addMelting(MC3Blocks.chozocompoundblock, 0, 575, new FluidStack(liquidChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.chozocompoundblock), new FluidStack(liquidChozoCompound, 1296), null, true, 100);
		// Adds the ingot pattern recipes and the ingot cast for this compound; the purple, red and
		// orange compounds do the same.
		registerIngotCasting(liquidChozoCompound, new ItemStack(MC3Items.chozoCompound), tableCasting, ingotPattern);
		
		Smeltery.addMelting(new ItemStack(MC3Items.redChozoCompound), MC3Blocks.redchozocompoundblock, 0, 160, new FluidStack(liquidRedChozoCompound, 144));
		Smeltery.addMelting(MC3Blocks.redchozocompoundblock, 0, 575, new FluidStack(liquidRedChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.redchozocompoundblock), new FluidStack(liquidRedChozoCompound, 1296), null, true, 100);
		registerIngotCasting(liquidRedChozoCompound, new ItemStack(MC3Items.redChozoCompound), tableCasting, ingotPattern);
		// 288 of redstone plus 288 of chozo compound give 432 of the red compound, so 576 in gives
		// 432 out.
		Smeltery.addAlloyMixing(
			    new FluidStack(liquidRedChozoCompound, 432),
			    new FluidStack[] { new FluidStack(liquidRedstone, 288),
			    		new FluidStack(liquidChozoCompound, 288)});
		
		Smeltery.addMelting(new ItemStack(MC3Items.orangeChozoCompound), MC3Blocks.orangechozocompoundblock, 0, 160, new FluidStack(liquidOrangeChozoCompound, 144));
		Smeltery.addMelting(MC3Blocks.orangechozocompoundblock, 0, 575, new FluidStack(liquidOrangeChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.orangechozocompoundblock), new FluidStack(liquidOrangeChozoCompound, 1296), null, true, 100);
		registerIngotCasting(liquidOrangeChozoCompound, new ItemStack(MC3Items.orangeChozoCompound), tableCasting, ingotPattern);
		// The orange alloy uses molten gold and the red compound, so the red fluid must already be
		// registered, as it is above.
		Smeltery.addAlloyMixing(
			    new FluidStack(liquidOrangeChozoCompound, 432),
			    new FluidStack[] { new FluidStack(TinkerSmeltery.moltenGoldFluid, 288),
			    		new FluidStack(liquidRedChozoCompound, 288)});
		
		Smeltery.addMelting(new ItemStack(MC3Items.purpleChozoCompound), MC3Blocks.purplechozocompoundblock, 0, 160, new FluidStack(liquidPurpleChozoCompound, 144));
		Smeltery.addMelting(MC3Blocks.purplechozocompoundblock, 0, 575, new FluidStack(liquidPurpleChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.purplechozocompoundblock), new FluidStack(liquidPurpleChozoCompound, 1296), null, true, 100);
		registerIngotCasting(liquidPurpleChozoCompound, new ItemStack(MC3Items.purpleChozoCompound), tableCasting, ingotPattern);
		// The purple alloy takes 1296 of lapis, a whole block's worth, and 576 of the red compound
		// for 432 out.
		Smeltery.addAlloyMixing(
			    new FluidStack(liquidPurpleChozoCompound, 432),
			    new FluidStack[] { new FluidStack(liquidLapis, 1296),
			    		new FluidStack(liquidRedChozoCompound, 576)});
		
		// Phazon blocks with meta 0 and meta 1 both melt to 250, and the basin casts 250 back into
		// a meta-0 block, so melting and recasting keep the same amount.
		Smeltery.addMelting(MC3Blocks.phazon, 0, 750, new FluidStack(MC3Fluids.liquidPhazon, 250));
		Smeltery.addMelting(MC3Blocks.phazon, 1, 750, new FluidStack(MC3Fluids.liquidPhazon, 250));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.phazon), new FluidStack(MC3Fluids.liquidPhazon, 250), null, true, 100);
		
		// When a switch is false the material is skipped; phazonMat then keeps its initial value,
		// so the event handlers find no match.
		if(compat.getBoolean("Phazon", "register", true, "register Phazon Tinker's Construct material"))
			addPhazonMaterial(tableCasting, compat);
		
		if(compat.getBoolean("ChozoCompound", "register", true, "register Chozo Compound Tinker's Construct material"))
			addChozoCompoundMaterial(tableCasting, compat);
		
		if(compat.getBoolean("RedChozoCompound", "register", true, "register Red Chozo Compound Tinker's Construct material"))
			addRedChozoCompoundMaterial(tableCasting, compat);
		
		if(compat.getBoolean("OrangeChozoCompound", "register", true, "register Orange Chozo Compound Tinker's Construct material"))
			addOrangeChozoCompoundMaterial(tableCasting, compat);
		
		if(compat.getBoolean("PurpleChozoCompound", "register", true, "register Purple Chozo Compound Tinker's Construct material"))
			addPurpleChozoCompoundMaterial(tableCasting, compat);
		
		// Saving after every read stores the defaults for switches and ids not yet in the file.
		compat.save();
		
		// The handlers are instance methods, so a fresh instance is registered; it is registered
		// only after the material ids have been set.
		MinecraftForge.EVENT_BUS.register(new TConstructCompat());
	}
	
	/**
	 * Adds three table recipes for one item: molten alubrass (144) or gold (288) poured over the
	 * item makes the pattern, with the item as a cast that is not consumed (false), and the
	 * fluid's own 144 poured into the pattern makes the item.
	 */
	private static void registerIngotCasting(Fluid fluid, ItemStack item, LiquidCasting tableCasting, ItemStack pattern) {
		ItemStack ingot;
		
		// The item and its damage value are copied into a fresh size-1 stack for each recipe, so
		// no two recipes hold the same stack object.
		ingot = new ItemStack(item.func_77973_b(), 1, item.func_77960_j());
		tableCasting.addCastingRecipe(pattern, new FluidStack(TinkerSmeltery.moltenAlubrassFluid, 144), ingot, false, 50);
		
		ingot = new ItemStack(item.func_77973_b(), 1, item.func_77960_j());
		tableCasting.addCastingRecipe(pattern, new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), ingot, false, 50);
		
		// cast the ingot itself from the fluid using the pattern
		ItemStack stack = new ItemStack(item.func_77973_b(), 1, item.func_77960_j());
		tableCasting.addCastingRecipe(stack, new FluidStack(fluid, 144), pattern, 80);
	}
	
	public static void createLiquidRedstone(boolean prcompatCompat) {
		@SuppressWarnings("unused")
		Object liquidRedstone = null;
		
	}
			
	public static void addPhazonMaterial(LiquidCasting tableCasting, Configuration config) {
		// The id defaults to 400 and is bounded to 400 up to Integer.MAX_VALUE; each of the other
		// materials has a different default, 401 to 404, within the same range.
		phazonMat = config.getInt("Phazon", "materials", 400, 400, Integer.MAX_VALUE, "material ID for Phazon");
		int hlvl = 4;
		int durability = 1000;
		int speed = 800;
		int attack = 5;
		float handle = 1.25F;
		int reinforced = 0;
		float shoddy = 0F;
		int color = 127;
		String style = EnumChatFormatting.DARK_BLUE.toString();
		
		// The constructor takes the locals above in this order; the Purple material is the only
		// one that passes reinforced as 1.
		ToolMaterial mat = new ToolMaterial("Phazon", "material.mc3.phazon", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		
		TConstructRegistry.addtoolMaterial(phazonMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(phazonMat);
		
		// Bow and arrow stats are registered under the same id, so parts of this material can also
		// be used for bows and arrows.
		TConstructRegistry.addBowMaterial(phazonMat, 55, 4.9F);
		TConstructRegistry.addArrowMaterial(phazonMat, 1.25F, 2F);
			
		// The render mapping and texture are set up only on the client side, since the server has
		// no rendering.
		if(FMLCommonHandler.instance().getSide().isClient()) {
			TConstructClientRegistry.addMaterialRenderMapping(phazonMat, "tinker", mat.name().toLowerCase(), true);
			TConstructPhazonTexture phazon = new TConstructPhazonTexture("Phazon");
			phazon.register();
		}
		
		// Only Phazon registers its fluid type here rather than in onPostInit, and it passes true
		// as the last argument where the other fluid types pass false.
		FluidType.registerFluidType(MC3Fluids.liquidPhazon.getName(), MC3Blocks.phazon, 0, 750, MC3Fluids.liquidPhazon, true);
		FluidType fluid = FluidType.getFluidType(MC3Fluids.liquidPhazon);
		
		// Matching recipes are collected first, so that no new recipe is added to the table while
		// its recipes are still being read.
		LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();
		for(CastingRecipe recipe: tableCasting.getCastingRecipes()) {
			// A recipe is copied only when it pours molten iron into a non-null cast whose item is
			// an IPattern and makes a DynamicToolPart. Recipes added by earlier materials use
			// other fluids, so they are never copied a second time.
			if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
				ironPartRecipes.add(recipe);
			}
		}
		
		for(CastingRecipe recipe: ironPartRecipes) {
			// The result is copied before changing it, so the iron recipe's own output stays the
			// same; DynamicToolPart stacks carry their material id in the stack's damage value.
			ItemStack output = recipe.getResult().func_77946_l();
			output.func_77964_b(phazonMat);
			// The fluid amount equals the iron amount, so a part needing 144 of iron needs 144 of
			// Phazon, and the melting added below gives those 144 back.
			FluidStack liquid = new FluidStack(MC3Fluids.liquidPhazon, recipe.castingMetal.amount);
			
			// The cast, consumeCast and coolTime are reused from the iron recipe, so the new part
			// is cast under the same conditions as the iron one.
			tableCasting.addCastingRecipe(output, liquid, recipe.cast, recipe.consumeCast, recipe.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
		
	}
	
	public static void addChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
		chozoMat = config.getInt("ChozoCompound", "materials", 401, 400, Integer.MAX_VALUE, "material ID for Chozo Compound");
		int hlvl = 3;
		int durability = 750;
		int speed = 1100;
		int attack = 4;
		float handle = 1.3F;
		int reinforced = 0;
		float shoddy = 0F;
		int color = 16776960;
		String style = EnumChatFormatting.YELLOW.toString();
		
		ToolMaterial mat = new ToolMaterial("ChozoCompound", "material.mc3.chozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		
		TConstructRegistry.addtoolMaterial(chozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(chozoMat);
		
		TConstructRegistry.addBowMaterial(chozoMat, 54, 5.2F);
		TConstructRegistry.addArrowMaterial(chozoMat, 3.3F, 0.8F);
			
		if(FMLCommonHandler.instance().getSide().isClient()) {
			TConstructClientRegistry.addMaterialRenderMapping(chozoMat, "tinker", mat.name().toLowerCase(), true);
			TConstructChozoCompoundTexture texture = new TConstructChozoCompoundTexture("ChozoCompound");
			texture.register();
		}
		
		// This fluid type was registered in onPostInit, which is why this method must run after
		// that fluid setup.
		FluidType fluid = FluidType.getFluidType(liquidChozoCompound);
		
		// Works the same way as in addPhazonMaterial: collect the iron tool-part recipes first,
		// then add a chozo compound copy of each one along with its melting.
		LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();
		for(CastingRecipe recipe: tableCasting.getCastingRecipes()) {
			if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
				ironPartRecipes.add(recipe);
			}
		}
		
		for(CastingRecipe recipe: ironPartRecipes) {
			ItemStack output = recipe.getResult().func_77946_l();
			output.func_77964_b(chozoMat);
			FluidStack liquid = new FluidStack(liquidChozoCompound, recipe.castingMetal.amount);
			
			tableCasting.addCastingRecipe(output, liquid, recipe.cast, recipe.consumeCast, recipe.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
		
	}
	
	public static void addRedChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
		redChozoMat = config.getInt("RedChozoCompound", "materials", 402, 400, Integer.MAX_VALUE, "material ID for Red Chozo Compound");
		int hlvl = 3;
		int durability = 900;
		int speed = 1150;
		int attack = 4;
		float handle = 1.4F;
		int reinforced = 0;
		float shoddy = 0F;
		int color = 16711680;
		String style = EnumChatFormatting.RED.toString();
		
		ToolMaterial mat = new ToolMaterial("RedChozoCompound", "material.mc3.redchozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		
		TConstructRegistry.addtoolMaterial(redChozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(redChozoMat);
		
		TConstructRegistry.addBowMaterial(redChozoMat, 54, 5.1F);
		TConstructRegistry.addArrowMaterial(redChozoMat, 3.0F, 1.0F);
			
		if(FMLCommonHandler.instance().getSide().isClient()) {
			TConstructClientRegistry.addMaterialRenderMapping(redChozoMat, "tinker", mat.name().toLowerCase(), true);
			TConstructRedChozoCompoundTexture texture = new TConstructRedChozoCompoundTexture("RedChozoCompound");
			texture.register();
		}
		
		// Needs the red compound fluid type registered earlier in onPostInit.
		FluidType fluid = FluidType.getFluidType(liquidRedChozoCompound);
		
		// Same scan for iron tool-part recipes as in the other material methods, with the red
		// compound as the fluid.
		LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();
		for(CastingRecipe recipe: tableCasting.getCastingRecipes()) {
			if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
				ironPartRecipes.add(recipe);
			}
		}
		
		for(CastingRecipe recipe: ironPartRecipes) {
			ItemStack output = recipe.getResult().func_77946_l();
			output.func_77964_b(redChozoMat);
			FluidStack liquid = new FluidStack(liquidRedChozoCompound, recipe.castingMetal.amount);
			
			tableCasting.addCastingRecipe(output, liquid, recipe.cast, recipe.consumeCast, recipe.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}
	
	public static void addOrangeChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
		orangeChozoMat = config.getInt("OrangeChozoCompound", "materials", 403, 400, Integer.MAX_VALUE, "material ID for Orange Chozo Compound");
		int hlvl = 4;
		int durability = 1000;
		int speed = 1250;
		int attack = 5;
		float handle = 1.5F;
		int reinforced = 0;
		float shoddy = 0F;
		int color = 16744192;
		String style = EnumChatFormatting.GOLD.toString();
		
		ToolMaterial mat = new ToolMaterial("OrangeChozoCompound", "material.mc3.orangechozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		
		TConstructRegistry.addtoolMaterial(orangeChozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(orangeChozoMat);
		
		TConstructRegistry.addBowMaterial(orangeChozoMat, 55, 5.0F);
		TConstructRegistry.addArrowMaterial(orangeChozoMat, 2.0F, 1.5F);
			
		if(FMLCommonHandler.instance().getSide().isClient()) {
			TConstructClientRegistry.addMaterialRenderMapping(orangeChozoMat, "tinker", mat.name().toLowerCase(), true);
			TConstructOrangeChozoCompoundTexture texture = new TConstructOrangeChozoCompoundTexture("OrangeChozoCompound");
			texture.register();
		}
		
		// Needs the orange compound fluid type registered earlier in onPostInit.
		FluidType fluid = FluidType.getFluidType(liquidOrangeChozoCompound);
		
		// Same copying of iron tool-part recipes, with the orange compound as the fluid and
		// orangeChozoMat as the part id.
		LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();
		for(CastingRecipe recipe: tableCasting.getCastingRecipes()) {
			if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
				ironPartRecipes.add(recipe);
			}
		}
		
		for(CastingRecipe recipe: ironPartRecipes) {
			ItemStack output = recipe.getResult().func_77946_l();
			output.func_77964_b(orangeChozoMat);
			FluidStack liquid = new FluidStack(liquidOrangeChozoCompound, recipe.castingMetal.amount);
			
			tableCasting.addCastingRecipe(output, liquid, recipe.cast, recipe.consumeCast, recipe.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}
	
	public static void addPurpleChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config) {
		purpleChozoMat = config.getInt("PurpleChozoCompound", "materials", 404, 400, Integer.MAX_VALUE, "material ID for Purple Chozo Compound");
		int hlvl = 4;
		int durability = 1100;
		int speed = 1300;
		int attack = 6;
		float handle = 1.75F;
		int reinforced = 1;
		float shoddy = 0F;
		int color = 8323199;
		String style = EnumChatFormatting.DARK_PURPLE.toString();
		
		ToolMaterial mat = new ToolMaterial("PurpleChozoCompound", "material.mc3.purplechozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		
		TConstructRegistry.addtoolMaterial(purpleChozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(purpleChozoMat);
		
		TConstructRegistry.addBowMaterial(purpleChozoMat, 55, 4.9F);
		TConstructRegistry.addArrowMaterial(purpleChozoMat, 1.5F, 2F);
			
		if(FMLCommonHandler.instance().getSide().isClient()) {
			TConstructClientRegistry.addMaterialRenderMapping(purpleChozoMat, "tinker", mat.name().toLowerCase(), true);
			TConstructPurpleChozoCompoundTexture texture = new TConstructPurpleChozoCompoundTexture("PurpleChozoCompound");
			texture.register();
		}
		
		// Needs the purple compound fluid type registered earlier in onPostInit.
		FluidType fluid = FluidType.getFluidType(liquidPurpleChozoCompound);
		
		// Same copying of iron tool-part recipes, with the purple compound as the fluid and
		// purpleChozoMat as the part id.
		LinkedList<CastingRecipe> ironPartRecipes = new LinkedList<CastingRecipe>();
		for(CastingRecipe recipe: tableCasting.getCastingRecipes()) {
			if(recipe.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && recipe.cast != null && recipe.cast.func_77973_b() instanceof IPattern && recipe.getResult().func_77973_b() instanceof DynamicToolPart) {
				ironPartRecipes.add(recipe);
			}
		}
		
		for(CastingRecipe recipe: ironPartRecipes) {
			ItemStack output = recipe.getResult().func_77946_l();
			output.func_77964_b(purpleChozoMat);
			FluidStack liquid = new FluidStack(liquidPurpleChozoCompound, recipe.castingMetal.amount);
			
			tableCasting.addCastingRecipe(output, liquid, recipe.cast, recipe.consumeCast, recipe.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}
	
	//to apply effects
	@SubscribeEvent
	public void onEntityUpdate(LivingEvent.LivingUpdateEvent event){
		// This runs on every living update but acts only on the server and only for players; the
		// if statements are nested without braces, so both must hold.
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
		if(event.entityLiving instanceof EntityPlayer){
			EntityPlayer player = (EntityPlayer)event.entityLiving;
			// Every inventory slot is checked, not just the held item, so carrying the tool
			// anywhere in the inventory is enough.
			int slots = player.field_71071_by.func_70302_i_();
			for(int i = 0 ; i < slots; i++) {
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				NBTTagCompound tag;
				if(stack != null && stack.func_77973_b() instanceof ToolCore) {
					tag = stack.func_77978_p();
					if(tag != null) {
						tag = tag.func_74775_l("InfiTool");
						if(tag != null) {
							// A player for whom hasPhazon is true is skipped before any part is
							// checked.
							if(!MC3CommandPass.instance.hasPhazon(player))
								if(tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat) {
									// The two effects and the 1.0 damage are applied once for each
									// matching stack on each update, so two Phazon tools apply
									// them twice per update.
									player.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
									player.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
									player.func_70097_a(MC3DamageSources.phazondamage, 1F);
								}
						}
					}
				}
			}
		}
	}
	
	
	//to infect players/mobs
	@SubscribeEvent
	public void onEntityAttacked(LivingAttackEvent event){
		// Both branches give the target the same two effects, but unlike the update handler they
		// deal no extra damage.
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			// The indirect check must come first: EntityDamageSourceIndirect is a subclass of
			// EntityDamageSource, so if the order were reversed the else-if would also catch
			// projectile hits.
			if(event.source instanceof EntityDamageSourceIndirect){
				if(event.source.func_76364_f() instanceof ProjectileBase) {
					ProjectileBase projectile = (ProjectileBase) event.source.func_76364_f();				
					// For a projectile hit, the tool is the item stack the projectile carries, not
					// whatever the shooter is holding.
					ItemStack stack = projectile.getEntityItem();
					NBTTagCompound tag;
					if(stack != null && stack.func_77973_b() instanceof ToolCore) {
						tag = stack.func_77978_p();
						if(tag != null) {
							tag = tag.func_74775_l("InfiTool");
							if(tag != null) {
								// Mobs and other non-players are always affected; a player target
								// is skipped when hasPhazon is true for them.
								if(!(event.entityLiving instanceof EntityPlayer)||!MC3CommandPass.instance.hasPhazon((EntityPlayer)event.entityLiving))
									if(tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat) {
										event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
										event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
									}
							}
						}
					}
				}
			}
			else if(event.source instanceof EntityDamageSource){
				// For a direct hit, the tool is the attacker's held item, and only attackers that
				// are EntityLivingBase are checked.
				EntityDamageSource source = (EntityDamageSource)event.source;
				if(source.func_76364_f() instanceof EntityLivingBase) {				
					ItemStack stack = ((EntityLivingBase)source.func_76364_f()).func_70694_bm();
					NBTTagCompound tag;
					if(stack != null && stack.func_77973_b() instanceof ToolCore) {
						tag = stack.func_77978_p();
						if(tag != null) {
							tag = tag.func_74775_l("InfiTool");
							if(tag != null) {
								if(!(event.entityLiving instanceof EntityPlayer)||!MC3CommandPass.instance.hasPhazon((EntityPlayer)event.entityLiving))
									if(tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat) {
										event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
										event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
									}
							}
						}
					}
				}
			}
		}
	}
	
	// the Cleaver and Beheading
	@SubscribeEvent
	public void onLivingDrop(LivingDropsEvent event) {
		// Beheading skulls are only added when the kill was a recent hit and the source's type
		// string is "player".
		if(event.entityLiving != null) {
			if(event.recentlyHit) {
				if(event.source.field_76373_n.equals("player")) {
					// The source's entity is cast to EntityPlayer based only on that type string.
					EntityPlayer source = (EntityPlayer) event.source.func_76346_g();
					ItemStack stack = source.func_71045_bC();
					
					if(stack != null && stack.func_77942_o() && stack.func_77973_b() instanceof ToolCore) {
						// The tag was checked with func_77942_o just above; the Beheading value is
						// read from the InfiTool sub-tag.
						int beheading = stack.func_77978_p().func_74775_l("InfiTool").func_74762_e("Beheading");
						// The cleaver adds 2 to the Beheading level. Each level gives a 10%
						// chance: a cleaver with no Beheading gives 2, so nextInt(100) < 20, a 20%
						// chance, while level 1 plus the cleaver gives 30%.
						if(stack.func_77973_b() == TinkerTools.cleaver)
							beheading +=2;
						// The class is compared with ==, so subclasses of the dark mobs do not
						// match.
						if(event.entityLiving.getClass() == DarkSkeleton.class) {
							DarkSkeleton skeleton = (DarkSkeleton) event.entityLiving;
							if(beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10) {
								// The skull meta is 1 minus the skeleton's type value: type 0
								// gives meta 1 and type 1 gives meta 0.
								ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 1 - skeleton.func_82202_m()));
							}
						}
						
						if(event.entityLiving.getClass() == DarkZombie.class && beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10) {
							ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 2));
						}
						
						if(event.entityLiving.getClass() == DarkCreeper.class && beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10) {
							ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 3));
						}
					}
					// cleaver
					if(stack != null && stack.func_77942_o() && stack.func_77973_b() == TinkerTools.cleaver) {
						if(TConstruct.random.nextInt(100) < 10) {
							if(event.entityLiving.getClass() == DarkZombie.class)
								ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 2));
						}
					}
				}
				
				// wither drop
				if(event.entityLiving.getClass() == DarkSkeleton.class && ((DarkSkeleton)event.entity).func_82202_m() == 1) {
					// The chance is 1 in max(1, 5 - looting): looting 0 gives 1 in 5, looting 3
					// gives 1 in 2, and looting 4 or more makes the drop certain.
					if(TConstruct.random.nextInt(Math.max(1, 5 - event.lootingLevel)) == 0) {
						ItemHelper.addDrops(event, new ItemStack(TinkerTools.materials, 1, 8));
					}
				}
			}
		}
	}
}
