/*
 * Runs the client side of the suit and arm cannon each frame and each tick. On a render tick it
 * drops the player while in morph ball form and raises them again at the end of the frame. When
 * the select or visor key is held it draws a radial wheel that follows the mouse, and it commits
 * the chosen beam or visor when the wheel closes. On a client tick it applies visor changes (post
 * processors, shader, sounds), counts hypermode key holds, keeps lock-on aim and sets night
 * vision. handleBeamUpdate, fireMissile and fireCombo share static charge, cooldown and combo
 * counters, so their order within a tick matters.
 */
package cylatec.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.PostProcessorRegistry;
import gallador.api.ShaderRegistry;

import java.util.LinkedList;

import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.MetroidTickHandler;
import cylatec.api.MC3CommandPass;
import cylatec.api.client.shaders.Static;
import cylatec.api.client.shaders.VisorShader;
import cylatec.api.client.shaders.VisorShaderData;
import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.data.LockType;
import cylatec.api.data.Visors;
import cylatec.api.event.VisorChangedEvent;
import cylatec.api.item.IBeam;
import cylatec.api.item.IMetroidArmor;
import cylatec.api.type.BeamType;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.Type;
import cylatec.api.type.VisorType;
import cylatec.api.util.APIUtils;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.audio.LoopedPlayer;
import cylatec.client.audio.LoopingSounds;
import cylatec.client.audio.MovingSoundHypermodeRequest;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.items.IGrapple;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.BeamPacket;
import cylatec.networking.server.ClientDataPacket;
import cylatec.networking.server.ComboFirePacket;
import cylatec.networking.server.ComboPreFirePacket;
import cylatec.networking.server.DownPacket;
import cylatec.networking.server.HyperPacket;
import cylatec.networking.server.LockPacket;
import cylatec.networking.server.MissileFirePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;

import static org.lwjgl.opengl.GL11.*;

@SideOnly(Side.CLIENT)
public class MetroidClientTickHandler extends MetroidTickHandler {

    /**
     * True while the world brightness array has been overwritten by enableNightVision, so
     * disableNightVision runs once, on the first tick after leaving a night-vision visor.
     */
    private static boolean night = false;
    /**
     * Fractional missile cost built up by a continuous combo; whole units are taken from the ammo
     * and the remainder is kept.
     */
    public static float usemissile = 0F;

    /**
     * Looping charge sound, started when beamUse reaches ticksToCharge and ended on any beam
     * update that is not charging.
     */
    public static LoopedPlayer beamSound;
    /**
     * Beam type seen on the previous handleBeamUpdate call, or null with no beam in hand; a
     * difference resets all charge state.
     */
    private static BeamType prevMode;

    /**
     * Wheel cursor offset in pixels from the screen centre, with y growing downward to match the
     * flipped ortho projection; reset when the wheel opens and clamped to the wheel's outer
     * radius.
     */
    public static int mx = 0, my = 0;
    /**
     * Wheel shown this frame; set again in every START phase, while prevShow carries the previous
     * frame so the close can be detected and the choice committed.
     */
    private static boolean show = false;
    private static boolean prevShow = false;

    /**
     * Chooses the wheel's contents: beam types when true, visor types when false.
     */
    private static boolean beam = false;

    /**
     * Charge threshold in ticks: reaching it starts the charge sound, releasing above it fires a
     * charged shot, and the reported charge is beamUse minus this value.
     */
    public static final int ticksToCharge = 10;
    /**
     * Fire key state, read at the start of each client tick; beamSwap picks which of the two keys
     * fires, and select uses the other one.
     */
    public static boolean fire = false;
    public static boolean select = false;
    /**
     * Lets beamUse keep counting while the cooldown of the first shot runs; cleared once fire is
     * released and the cooldown has reached zero.
     */
    public static boolean canCharge = false;
    /**
     * Charge counter in ticks, which stops growing at 50; fireMissile needs the full 50 to start a
     * charge combo.
     */
    public static byte beamUse = 0;
    /**
     * Ticks left before a charge combo fires: fireMissile sets it to 10 and handleBeamUpdate calls
     * fireCombo when it reaches zero.
     */
    public static byte chargeDown = 0;

    /**
     * Ticks before another shot is allowed. It drops by one per tick, or by five while frozen, and
     * never goes below zero.
     */
    public static byte cooldown = 0;
    /**
     * True while a continuous combo is firing: each tick with fire held sends a combo packet and
     * uses up missiles.
     */
    public static boolean held = false;

    /**
     * Holds the value of player flag 1 read at frame start in morph form, so the frame end can put
     * it back.
     */
    public boolean sneak;
    public static int ticks = 0;
    public static BeamType prevType = null;
    public static float partial = 0;

    /**
     * Ticks the hypermode key has been held while the player qualifies; tick 1 plays the request
     * sound and tick 12 sends the request, so each hold sends one request.
     */
    public static int hyperHeld = 0;
    /**
     * Reset to 20 whenever a beam is held with the fire or missile key down, and counted down at
     * the start of each tick.
     */
    public static int fireCooldown = 0;

    /**
     * Eye height saved before the morph-form override so the END phase can restore it.
     */
    protected float eyeHeight;
    /**
     * Vertical offset removed from three player fields at frame start and added back at frame end,
     * so the two must use the same value.
     */
    protected float ySize = 1.125f;

    /**
     * Built once, on the first visor change, from every distinct shader of all visor types, then
     * switched between them with setState.
     */
    private static VisorShader visorShader;
    /**
     * Looping sound of the active visor, replaced whenever the visor changes and stopped when
     * there is no player.
     */
    private static MovingSoundVisor visorSound;

    /**
     * START prepares the frame and END draws or commits the wheel. The freeze check after both
     * runs in both phases.
     */
    @SubscribeEvent
    public void renderTick(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityClientPlayerMP player = mc.field_71439_g;
        // The player and mc are read before this check, but nothing uses them until the world is
        // known to exist.
        if (mc.field_71441_e == null) {
            return;
        }
        if (event.phase == TickEvent.Phase.START) {
            // Grapple info is rebuilt each frame, so it is emptied before the frame renders.
            MetroidClientEventHandler.GrappleInfo.INFO.clear();
            partial = event.renderTickTime;
            show = false;
            // The select key is the opposite button from the fire key in onClientTick, so swapping
            // buttons swaps both roles together.
            select = ClientSettings.beamSwap ? mc.field_71474_y.field_74313_G.func_151470_d() : mc.field_71474_y.field_74312_F.func_151470_d();
            MC3DataPlayer data = MC3DataPlayer.get(player);

            // Each change made here is undone in the END branch with the same ySize and the saved
            // eyeHeight and sneak values.
            if (data.morph) {
                // Lower the player for rendering while in morph ball form; restored at the end of the frame
                eyeHeight = player.eyeHeight;
                player.field_70137_T -= ySize;
                player.field_70167_r -= ySize;
                player.field_70163_u -= ySize;
                player.eyeHeight = player.getDefaultEyeHeight();
                sneak = player.func_70083_f(1);
                player.func_70052_a(1, false);
            } else {
                // The beam wheel wins over the visor wheel when both keys are down; the visor
                // wheel also needs suit armor in slot 3.
                if (select && (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IBeam)) {
                    beam = true;
                    show = true;
                } else if (KeyBindingsMetroid.visorswitch.func_151470_d() && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3), player)) {
                    beam = false;
                    show = true;
                }
                if (show) {
                    // On the first frame of a new opening the cursor starts at the centre, which
                    // falls inside the dead zone and so selects entry 0.
                    if (!prevShow) {
                        mx = 0;
                        my = 0;
                    }
                    // Reading Mouse.getDX and getDY uses up the frame's motion, so it moves the
                    // wheel cursor; the assignments below are repeated on every frame the wheel is
                    // open.
                    mx += Mouse.getDX();
                    my -= Mouse.getDY();
                    mc.field_71417_B.field_74377_a = 0;
                    mc.field_71417_B.field_74375_b = 0;
                    player.field_70759_as = player.field_70758_at;
                    player.field_70177_z = player.field_70126_B;
                    player.field_70125_A = player.field_70127_C;
                }
            }
        } else {
            MC3DataPlayer data = MC3DataPlayer.get(player);

            if (data.morph) {
                player.func_70052_a(1, sneak);
                player.field_70137_T += ySize;
                player.field_70167_r += ySize;
                player.field_70163_u += ySize;
                player.eyeHeight = eyeHeight;
            } else if (show || prevShow) {
                // Entry 0 is the centre icon and entries 1 to types lie around the ring, so types
                // is the list size minus one.
                Type[] list = beam ? BeamType.getTypeArray() : VisorType.getTypeArray();
                int types = (beam ? BeamType.getTypes() : VisorType.getTypes()) - 1;

                double r = Math.sqrt(mx * mx + my * my);
                double dr, size;
                // Clamps the cursor to 80% of half the smaller screen side. For 1920x1080, size is
                // 540 and dr is 432, so a cursor at (600, 0) is scaled back to (432, 0).
                if (r > (dr = (size = Math.min(mc.field_71443_c, mc.field_71440_d) * 0.5) * 0.8)) {
                    mx = (int) (mx * dr / r);
                    my = (int) (my * dr / r);
                    r = dr;
                }
                int selected = 0;
                // Within 20% of size (108 px on a 1080-line screen) the centre entry 0 stays
                // selected; a list with no ring entries never leaves 0.
                if (types > 0 && r > size * 0.2) {
                    // atan2(mx, -my) is 0 straight up and grows clockwise. With types 4: right
                    // gives 1+round(1)=2, down gives 1+round(2)=3, and left gives 1+round(-1)=0,
                    // which the next line wraps to 4.
                    selected = (byte) (1 + Math.round(Math.atan2(mx, -my) * types * 0.5 / Math.PI));
                    if (selected < 1) {
                        selected += types;
                    }
                }

                ItemStack stack;
                if (beam) {
                    stack = player.func_70694_bm();
                    if (stack != null && stack.func_77973_b() instanceof IBeam) {
                        // A slot the held item has no upgrade for becomes -1, so neither the
                        // highlight nor the commit applies to it.
                        if (!list[selected].hasUpgrade(player, (IBeam) stack.func_77973_b(), stack)) {
                            selected = -1;
                        }
                    } else {
                        selected = -1;
                    }
                } else {
                    stack = player.func_82169_q(3);
                    if (MetroidArmorHelper.isMetroidArmor(stack)) {
                        if (!list[selected].hasUpgrade(player, (IMetroidArmor) stack.func_77973_b(), stack)) {
                            selected = -1;
                        }
                    } else {
                        selected = -1;
                    }
                }

                if (show) {
                    prevShow = true;
                    // When this game settings flag is set nothing is drawn, but prevShow is still
                    // set, so a choice is still committed on close.
                    if (!mc.field_71474_y.field_74319_N) {
                        glEnable(GL_BLEND);
                        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

                        glMatrixMode(GL_MODELVIEW);
                        glPushMatrix();
                        glLoadIdentity();

                        glMatrixMode(GL_PROJECTION);
                        glPushMatrix();
                        glLoadIdentity();
                        // Centred ortho with y flipped, so the origin is the screen centre and mx,
                        // my plot as given.
                        glOrtho(-mc.field_71443_c * 0.5, mc.field_71443_c * 0.5, mc.field_71440_d * 0.5, -mc.field_71440_d * 0.5, -1, 1);

                        final int NUM_PIZZA_SLICES = 100;
                        double angle;
                        double zLev = 0.05;

                        // Draw semi-transparent background
                        glDisable(GL_TEXTURE_2D);
                        // The dark disc uses radius 0.8 times size, the same radius the cursor is
                        // clamped to.
                        glColor4f(0.0f, 0.0f, 0.0f, 0.6f);
                        glBegin(GL_TRIANGLE_FAN);
                        {
                            glVertex3d(0, 0, zLev);
                            for (int i = NUM_PIZZA_SLICES; i >= 0; i--) {
                                angle = 2 * Math.PI * i / NUM_PIZZA_SLICES;
                                glVertex3d(-Math.sin(angle) * size * 0.8, Math.cos(angle) * size * 0.8, zLev);
                            }
                        }
                        glEnd();

                        // Draw inward circle
                        glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                        glBegin(GL_TRIANGLE_FAN);
                        {
                            glVertex3d(0, 0, zLev);
                            for (int i = NUM_PIZZA_SLICES; i >= 0; i--) {
                                angle = 2 * Math.PI * i / NUM_PIZZA_SLICES;
                                glVertex3d(-Math.sin(angle) * size * 0.2, Math.cos(angle) * size * 0.2, zLev);
                            }
                        }
                        glEnd();

                        // Draw texture
                        glEnable(GL_TEXTURE_2D);
                        // Beam icons take the held stack into account; visor icons get null.
                        mc.field_71446_o.func_110577_a(list[0].getIcon(beam ? player.func_70694_bm() : null));
                        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
                        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
                        // The selected icon is drawn with half-size 40 instead of 32.
                        int off = selected == 0 ? 40 : 32;
                        glBegin(GL_QUADS);
                        {
                            glTexCoord2f(0, 0);
                            glVertex3d(-off, -off, zLev);
                            glTexCoord2f(0, 1);
                            glVertex3d(-off, off, zLev);
                            glTexCoord2f(1, 1);
                            glVertex3d(off, off, zLev);
                            glTexCoord2f(1, 0);
                            glVertex3d(off, -off, zLev);
                        }
                        glEnd();

                        // Ring icons sit at half of size, at angle 2π·slice/types, clockwise from
                        // the top, matching the selection formula: slice 0 is entry 1, straight
                        // up.
                        for (int slice = 0; slice < types; slice++) {
                            off = selected == slice + 1 ? 40 : 32;
                            double iconAngle = 2 * Math.PI * slice / types;

                            boolean owned = false;
                            if (beam) {
                                stack = player.func_70694_bm();
                                if (stack != null && stack.func_77973_b() instanceof IBeam && list[slice + 1].hasUpgrade(player, (IBeam) stack.func_77973_b(), stack)) {
                                    owned = true;
                                }
                            } else {
                                stack = player.func_82169_q(3);
                                if (MetroidArmorHelper.isMetroidArmor(stack) && list[slice + 1].hasUpgrade(player, (IMetroidArmor) stack.func_77973_b(), stack)) {
                                    owned = true;
                                }
                            }
                            // Entries without the upgrade show a blank beam or visor texture
                            // instead of their own icon.
                            mc.field_71446_o.func_110577_a(owned ? list[slice + 1].getIcon(beam ? player.func_70694_bm() : null) : beam ? MetroidClientEventHandler.BLANK_BEAM : MetroidClientEventHandler.BLANK_VISOR);
                            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
                            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);

                            double x = Math.sin(iconAngle) * size * 0.5;
                            double y = -Math.cos(iconAngle) * size * 0.5;

                            glBegin(GL_QUADS);
                            {
                                glTexCoord2f(0, 0);
                                glVertex3d(x - off, y - off, zLev);
                                glTexCoord2f(0, 1);
                                glVertex3d(x - off, y + off, zLev);
                                glTexCoord2f(1, 1);
                                glVertex3d(x + off, y + off, zLev);
                                glTexCoord2f(1, 0);
                                glVertex3d(x + off, y - off, zLev);
                            }
                            glEnd();
                        }

                        // Draw cursor
                        mc.field_71446_o.func_110577_a(new ResourceLocation("mc3", "textures/gui/cursor.png"));
                        glBegin(GL_QUADS);
                        {
                            glTexCoord2f(0, 0);
                            glVertex3d(mx - 16, my - 16, zLev);
                            glTexCoord2f(0, 1);
                            glVertex3d(mx - 16, my + 16, zLev);
                            glTexCoord2f(1, 1);
                            glVertex3d(mx + 16, my + 16, zLev);
                            glTexCoord2f(1, 0);
                            glVertex3d(mx + 16, my - 16, zLev);
                        }
                        glEnd();

                        // The matrix mode is still projection here, so this pops the projection
                        // matrix before the modelview one is popped.
                        glPopMatrix();

                        glMatrixMode(GL_MODELVIEW);
                        glPopMatrix();

                        // Re-enable depth testing
                        glDepthMask(true);
                        glEnable(GL_DEPTH_TEST);
                        glEnable(GL_ALPHA_TEST);
                    }
                } else if (prevShow) {
                    prevShow = false;
                    if (selected != -1) {
                        if (beam) {
                            stack = player.func_70694_bm();
                            IBeam iBeam;
                            if (stack != null && stack.func_77973_b() instanceof IBeam && list[selected].hasUpgrade(player, iBeam = (IBeam) stack.func_77973_b(), stack)) {
                                // A BeamPacket is sent only when the chosen index differs from the
                                // stack's current beam type; the server applies the switch.
                                if (iBeam.getBeamType(stack).index != selected) {
                                    Main.network.sendToServer(new BeamPacket(BeamType.getType(selected).getID()));
                                }
                            }
                        } else {
                            stack = player.func_82169_q(3);
                            VisorType type = VisorType.getType(selected);
                            // The visor is changed on the client only; the next client tick sees
                            // it differ from prevvisormode and runs the change steps.
                            if (type != null && MetroidClientEventHandler.visormode != type && MetroidArmorHelper.isMetroidArmor(stack) && list[selected].hasUpgrade(player, (IMetroidArmor) stack.func_77973_b(), stack)) {
                                MetroidClientEventHandler.visormode = type;
                                // The centre entry plays a different switch sound from the ring
                                // entries.
                                if (selected == 0) {
                                    player.field_70170_p.func_72980_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, "mc3:switchvisor2", 1F, 1F, false);
                                } else {
                                    player.field_70170_p.func_72980_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, "mc3:switchvisor", 1F, 1F, false);
                                }
                            }
                        }
                    }
                }
            }
        }
        MC3DataPlayer data = MC3DataPlayer.get(player);
        boolean freeze = false;
        // While frozen, or while held by a NORMAL lock, the mouse deltas are read and thrown away
        // and the two fields are zeroed, so the mouse cannot turn the view.
        if (data.frozen > 0) {
            freeze = true;
        } else {
            LockData lock;
            if (data.lock != null && (lock = data.lock.getLockOnPosition(player.field_70170_p)) != null && lock.type == LockType.NORMAL) {
                freeze = true;
            }
        }
        if (freeze) {
            Mouse.getDX();
            Mouse.getDY();
            mc.field_71417_B.field_74377_a = 0;
            mc.field_71417_B.field_74375_b = 0;
        }
    }

    /**
     * START handles visor changes, the visor sound and ship descent; END handles hypermode, the
     * beam, lock-on and night vision.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        if (event.phase == TickEvent.Phase.START) {
            // echoKey cycles 0 to 39 and is reset to 0 on every visor change.
            MetroidClientEventHandler.echoKey = (MetroidClientEventHandler.echoKey + 1) % 40;

            fire = ClientSettings.beamSwap ? Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d() : Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d();

            if (fireCooldown > 0) {
                --fireCooldown;
            }

            MetroidClientEventHandler.checkVisorMode();
            // checkVisorMode runs first, so any change it makes is handled in the same tick.
            if (MetroidClientEventHandler.prevvisormode != MetroidClientEventHandler.visormode) {
                // A cancelled VisorChangedEvent puts the old visor back, and none of the change
                // steps run.
                if (MinecraftForge.EVENT_BUS.post(new VisorChangedEvent(MetroidClientEventHandler.visormode, MetroidClientEventHandler.prevvisormode))) {
                    MetroidClientEventHandler.visormode = MetroidClientEventHandler.prevvisormode;
                } else {
                    // The old visor's post processor is removed before the new one is added, so
                    // only the active visor's stays registered.
                    if (MetroidClientEventHandler.prevvisormode.getPostProcessor() != null) {
                        PostProcessorRegistry.removePostProcessor(MetroidClientEventHandler.prevvisormode.getPostProcessor());
                    }
                    if (MetroidClientEventHandler.visormode.getPostProcessor() != null) {
                        PostProcessorRegistry.addPostProcessor(MetroidClientEventHandler.visormode.getPostProcessor());
                    }

                    if (visorShader == null) {
                        LinkedList<VisorShaderData> datas = new LinkedList<VisorShaderData>();
                        for (VisorType type : VisorType.getTypeArray()) {
                            // contains compares with equals, so a shader shared by several visor
                            // types is added only once.
                            if (!datas.contains(type.getShader())) {
                                datas.add(type.getShader());
                            }
                        }
                        visorShader = new VisorShader(datas.toArray(new VisorShaderData[datas.size()]));
                        ShaderRegistry.addShader(visorShader);
                    }
                    visorShader.setState(MetroidClientEventHandler.visormode.getShader());

                    // Static is always removed first, then added back only if the new visor has
                    // the STATIC attribute, so it is never registered twice.
                    PostProcessorRegistry.removePostProcessor(Static.INSTANCE);
                    if (MetroidClientEventHandler.visormode.getAttribute(IVisorAttribute.STATIC).booleanValue()) {
                        PostProcessorRegistry.addPostProcessor(Static.INSTANCE);
                    }

                    // The old visor is deactivated before the new one is activated; setting
                    // prevvisormode last stops the change from running again next tick.
                    MetroidClientEventHandler.prevvisormode.onDeactivated(MetroidClientEventHandler.visormode);
                    MetroidClientEventHandler.visormode.onActivated(MetroidClientEventHandler.prevvisormode);
                    MetroidClientEventHandler.prevvisormode = MetroidClientEventHandler.visormode;
                    MetroidClientEventHandler.echoKey = 0;
                }
            }
            if (player != null) {
                if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IBeam) {
                    if (fire || KeyBindingsMetroid.missile.func_151470_d()) {
                        fireCooldown = 20;
                    }
                }

                ItemStack stack;
                // The visor sound is managed only while slot 3 holds suit armor; it is replaced
                // when the visor differs from the one the sound was made for.
                if (MetroidArmorHelper.isMetroidArmor(stack = player.func_82169_q(3))) {
                    if (visorSound == null || visorSound.visor != MetroidClientEventHandler.visormode) {
                        if (visorSound != null) {
                            Minecraft.func_71410_x().func_147118_V().func_147683_b(visorSound);
                        }
                        if (MetroidClientEventHandler.visormode.getSound() != null) {
                            visorSound = new MovingSoundVisor(MetroidClientEventHandler.visormode);
                            Minecraft.func_71410_x().func_147118_V().func_147682_a(visorSound);
                        } else {
                            visorSound = null;
                        }
                    }
                }

                // While riding the ship, holding the morph ball key sets moveDown and sends a
                // DownPacket on every tick it stays down.
                if (player.field_70154_o instanceof EntityMetroidShip) {
                    if (KeyBindingsMetroid.morphball.func_151470_d()) {
                        ((EntityMetroidShip) player.field_70154_o).moveDown = true;
                        Main.network.sendToServer(new DownPacket());
                    }
                }
            } else if (visorSound != null) {
                Minecraft.func_71410_x().func_147118_V().func_147683_b(visorSound);
                visorSound = null;
            }
            LoopingSounds.update();
        } else if (event.phase == TickEvent.Phase.END) {
            ticks++;
            boolean requesting = false;
            // The player qualifies if the hyper type is PED, or if it is not CORRUPT and the slot
            // 2 armor holds more than 100 energy.
            if (KeyBindingsMetroid.hypermode.func_151470_d() && MC3CommandPass.instance.hasPED(player)) {
                MC3DataPlayer data;
                if ((data = MC3DataPlayer.get(player)).getHyperType() == HyperType.PED || (data.getHyperType() != HyperType.CORRUPT && ((IMetroidArmor) (player.func_82169_q(2)).func_77973_b()).getEnergy(player.func_82169_q(2)) > 100f)) {
                    if (++hyperHeld == 1) {
                        Minecraft.func_71410_x().func_147118_V().func_147682_a(new MovingSoundHypermodeRequest());
                    } else if (hyperHeld == 12) {
                        Main.network.sendToServer(new HyperPacket());
                    }
                    requesting = true;
                }
            }
            // Releasing the key or losing eligibility resets the count, so the next hold plays the
            // sound again and needs 12 more ticks.
            if (!requesting) {
                hyperHeld = 0;
            }
            // Called even with a null player; handleBeamUpdate then only ends the charge sound and
            // clears prevMode.
            this.handleBeamUpdate(event, player);
            if (player != null) {
                // Spin angles advance per tick: screw attack 30° (12 ticks per turn) and booster
                // 5° (72 ticks per turn).
                MetroidClientEventHandler.screwAttackRot = (MetroidClientEventHandler.screwAttackRot + 30) % 360;
                MetroidClientEventHandler.boosterrot = (MetroidClientEventHandler.boosterrot + 5) % 360;

                MC3DataPlayer playerData = MC3DataPlayer.get(player);
                // While frozen, a lock release is sent on every tick until the lock is cleared.
                if (playerData.frozen > 0) {
                    if (playerData.lock != null) {
                        Main.network.sendToServer(new LockPacket(null));
                    }
                } else {
                    // Morph ball form always forces the combat visor.
                    if (playerData.morph) {
                        MetroidClientEventHandler.visormode = Visors.combat;
                    }

                    LockOn lock;
                    if ((lock = playerData.lock) != null) {
                        LockData pos = lock.getLockOnPosition(player.field_70170_p);
                        // Only NORMAL and GRAPPLE locks are kept; a missing position or any other
                        // type releases the lock.
                        if (pos == null || (pos.type != LockType.NORMAL && pos.type != LockType.GRAPPLE)) {
                            Main.network.sendToServer(new LockPacket(null));
                        } else {
                            double toX = pos.x - player.field_70165_t;
                            // The vertical distance is taken from the point given by func_70047_e
                            // above the player, not from the player's feet.
                            double toY = pos.y - player.field_70163_u - player.func_70047_e();
                            double toZ = pos.z - player.field_70161_v;
                            // Squared distance is compared with 50² to avoid a square root, so
                            // locks farther than 50 blocks are dropped.
                            if (toX * toX + toY * toY + toZ * toZ > 50d * 50d) {
                                Main.network.sendToServer(new LockPacket(null));
                            } else {
                                Entity ent = null;
                                if (!lock.isBlock) {
                                    ent = lock.entity.get();
                                }
                                // A lock holds if the visor has the THERMAL attribute, the target
                                // is a block, or the entity is still alive and func_70685_l
                                // passes; otherwise it is released.
                                if (MetroidClientEventHandler.visormode.getAttribute(IVisorAttribute.THERMAL).booleanValue() || lock.isBlock || ((ent != null && player.func_70685_l(ent)))) {
                                    if (pos.type == LockType.NORMAL) {
                                        // Aims at the target. Target at toX=0, toZ=5 gives 0°; at
                                        // toX=5, toZ=0 gives -90°; toY=5 with a horizontal
                                        // distance of 5 gives a pitch of -45°.
                                        player.field_70177_z = (float) Math.toDegrees(Math.atan2(-toX, toZ));
                                        player.field_70125_A = (float) Math.toDegrees(Math.atan2(-toY, Math.sqrt(toX * toX + toZ * toZ)));
                                    } else if (pos.type == LockType.GRAPPLE) {
                                        ItemStack grappleStack;
                                        Item grappleItem;
                                        // A grapple lock needs a grapple item that is an IGrapple;
                                        // otherwise the lock is released.
                                        if ((grappleStack = playerData.getGrappleItem()) == null || !((grappleItem = grappleStack.func_77973_b()) instanceof IGrapple)) {
                                            Main.network.sendToServer(new LockPacket(null));
                                        }
                                    }
                                } else {
                                    Main.network.sendToServer(new LockPacket(null));
                                }
                            }
                        }
                    }
                }
                player.func_82169_q(3);
                // Night, thermal, X-ray, dark and echo visors rewrite the brightness array on
                // every tick; any other visor restores it once, using the night flag.
                if (!(MetroidClientEventHandler.visormode == Visors.night || MetroidClientEventHandler.visormode == Visors.thermal || MetroidClientEventHandler.visormode == Visors.xray || MetroidClientEventHandler.visormode == Visors.dark || MetroidClientEventHandler.visormode == Visors.echo)) {
                    if (night) {
                        disableNightVision();
                        night = false;
                    }
                } else {
                    enableNightVision();
                    night = true;
                }
            } else {
                // Without a player the tracked sounds are cleared.
                MetroidClientEventHandler.SOUNDS.clear();
            }
        }
    }

    /**
     * Runs once per END tick and turns the fire key state into shots, charge, bombs or combo
     * upkeep. It sends the resulting charge value to the server on every tick that has a player.
     */
    public void handleBeamUpdate(TickEvent.ClientTickEvent event, EntityPlayer player) {
        BeamType beamMode = null;
        ItemStack beamStack = null;
        boolean charging = false;
        if (player != null) {
            MC3DataPlayer data;
            // Frozen: charge and combo state are cleared and the cooldown drains 5 per tick, e.g.
            // 12 → 7 → 2 → 0 after clamping.
            if ((data = MC3DataPlayer.get(player)).frozen > 0) {
                data.prevCharge = 0;
                beamUse = 0;
                held = false;
                usemissile = 0F;
                cooldown -= 5;
                chargeDown = 0;
                if (cooldown < 0) {
                    cooldown = 0;
                }
            } else {
                if (cooldown > 0) {
                    --cooldown;
                }
                ItemStack item;
                if ((item = player.func_70694_bm()) != null && item.func_77973_b() instanceof IBeam) {
                    IBeam iBeam = (IBeam) item.func_77973_b();
                    beamMode = iBeam.getBeamType(item);
                    beamStack = item;
                    // Switching beam type throws away any charge, combo or missile remainder.
                    if (beamMode != prevMode) {
                        beamUse = 0;
                        held = false;
                        usemissile = 0F;
                        chargeDown = 0;
                        data.prevCharge = 0;
                    } else if (chargeDown > 0) {
                        if (--chargeDown == 0) {
                            fireCombo();
                        }
                    } else if (fire) {
                        // In morph form fire drops bombs, when the bombs upgrade is active, at
                        // most once every 5 ticks, and no charge builds.
                        if (data.morph) {
                            held = false;
                            usemissile = 0F;
                            beamUse = 0;
                            data.prevCharge = 0;
                            if (cooldown <= 0 && APIUtils.isUpgradeActive(item, "bombs", player)) {
                                Main.network.sendToServer(new BeamFirePacket());
                                cooldown = 5;
                            }
                        } else {
                            // Phazon (cooldown 1) and hyper (cooldown 4) fire on repeat while held
                            // and skip charging.
                            if (iBeam.getPhazon(item) && cooldown <= 0) {
                                beamUse = 0;
                                data.prevCharge = 0;
                                Main.network.sendToServer(new BeamFirePacket());
                                cooldown = 1;
                            } else if (iBeam.getHyper(item) && cooldown <= 0) {
                                beamUse = 0;
                                data.prevCharge = 0;
                                Main.network.sendToServer(new BeamFirePacket());
                                cooldown = 4;
                            } else if (held) {
                                BeamType mode = iBeam.getBeamType(item);
                                Main.network.sendToServer(new ComboFirePacket());
                                // When the player's field_75098_d capability flag is set, no
                                // missiles are used.
                                if (!player.field_71075_bZ.field_75098_d) {
                                    if ((usemissile += mode.getContinuousMissileUse()) >= 1F) {
                                        int used = -MathHelper.func_76141_d(usemissile);
                                        iBeam.changeMissiles(item, used);
                                        usemissile += used;
                                        if (iBeam.getMissiles(item) <= 0) {
                                            held = false;
                                        }
                                    }
                                }
                                cooldown = mode.fireComboCooldown();
                            } else if (cooldown <= 0 || canCharge) {
                                BeamType type = iBeam.getBeamType(item);
                                if (beamUse == 0) {
                                    if (cooldown <= 0) {
                                        Main.network.sendToServer(new BeamFirePacket());
                                        cooldown = type.fireCooldown();
                                        canCharge = true;
                                    }
                                } else if (beamUse >= ticksToCharge) {
                                    charging = true;
                                    // The charge sound starts only on the exact tick beamUse
                                    // reaches 10; after that, charging keeps it alive.
                                    if (beamUse == ticksToCharge) {
                                        if (beamSound != null) {
                                            beamSound.end();
                                            beamSound = null;
                                        }
                                        String sound;
                                        if ((sound = type.getSound(item)) != null) {
                                            beamSound = LoopingSounds.playSound(sound);
                                            beamSound.volume = 0.25F;
                                        }
                                    }
                                }
                                if (beamUse < 50) {
                                    // Without the chargebeam upgrade beamUse stays at 1 and never
                                    // reaches the threshold; with it the count climbs to 50 and
                                    // stops.
                                    beamUse = APIUtils.isUpgradeActive(item, "chargebeam", player) ? (byte) (beamUse + 1) : 1;
                                }
                            }
                        }
                    } else if (held) {
                        // Releasing fire ends a continuous combo with a 30-tick cooldown.
                        held = false;
                        cooldown = 30;
                    } else if (beamUse > 0 && !data.morph && cooldown <= 0) {
                        if (beamUse > ticksToCharge) {
                            Main.network.sendToServer(new BeamFirePacket());
                            cooldown = iBeam.getBeamType(item).fireChargedCooldown();
                        }
                        beamUse = 0;
                        data.prevCharge = 0;
                    } else {
                        beamUse = 0;
                        data.prevCharge = 0;
                    }
                } else {
                    beamUse = 0;
                    data.prevCharge = 0;
                    held = false;
                    usemissile = 0F;
                }
            }
            if (!fire && cooldown <= 0) {
                canCharge = false;
            }
            // Reported charge: during a combo countdown it is chargeDown×4 (40 down to 4),
            // otherwise beamUse−10, so 0 gives -10 and 50 gives 40.
            data.charge = (byte) (chargeDown > 0 ? chargeDown * 4 : beamUse - ticksToCharge);

            Main.network.sendToServer(new ClientDataPacket(data.charge));
        }
        // Ends the sound on any tick that was not charging, including when the beam or the player
        // is gone.
        if (!charging && beamSound != null) {
            beamSound.end();
            beamSound = null;
        }
        // A tick without a beam stores null, so picking a beam up again counts as a type change
        // and resets charge.
        prevMode = beamMode;
    }

    /**
     * Called from outside the tick handlers. It picks one action from the shared state: a power
     * bomb in morph form, a missile below the charge threshold, or a charge combo at full charge
     * (beamUse 50).
     */
    @SideOnly(Side.CLIENT)
    public static void fireMissile() {
        // Nothing fires during a cooldown or while a combo countdown is running.
        if (cooldown > 0) {
            return;
        }

        if (chargeDown > 0) {
            return;
        }

        EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        MC3DataPlayer data;

        data = MC3DataPlayer.get(player);

        ItemStack stack;
        if ((stack = player.func_70694_bm()) != null && stack.func_77973_b() instanceof IBeam) {
            IBeam iBeam = (IBeam) stack.func_77973_b();
            if (cooldown <= 0 && !held) {
                MissileFirePacket packet = null;
                if (data.morph) {
                    // A power bomb needs the upgrade and at least one bomb (unless field_75098_d
                    // is set); it sets a 60-tick cooldown.
                    if (APIUtils.isUpgradeActive(stack, "powerbomb", player) && (iBeam.getPowerBombs(stack) >= 1 || player.field_71075_bZ.field_75098_d)) {
                        Main.network.sendToServer(new MissileFirePacket());
                        if (!player.field_71075_bZ.field_75098_d) {
                            iBeam.changePowerBombs(stack, -1);
                        }
                        cooldown = 60;
                    }
                } else if (beamUse < ticksToCharge) {
                    if (APIUtils.isUpgradeActive(stack, "missile", player) && ((iBeam.getMissiles(stack) >= 1) || player.field_71075_bZ.field_75098_d)) {
                        packet = new MissileFirePacket();
                        if (!player.field_71075_bZ.field_75098_d) {
                            iBeam.changeMissiles(stack, -1);
                        }
                        cooldown = 20;
                        beamUse = 0;
                    }
                } else if (beamUse >= 50) {
                    BeamType mode;
                    // A combo needs hasChargeCombo and enough missiles for getMissileUse. It sends
                    // the pre-fire packet now and leaves the firing to handleBeamUpdate 10 ticks
                    // later.
                    if ((mode = iBeam.getBeamType(stack)).hasChargeCombo(player, stack) && (player.field_71075_bZ.field_75098_d || iBeam.getMissiles(stack) >= mode.getMissileUse())) {
                        chargeDown = 10;
                        beamUse = 0;
                        Main.network.sendToServer(new ComboPreFirePacket());
                    }
                }
                // The missile packet is sent after the ammo and cooldown have been updated.
                if (packet != null) {
                    Main.network.sendToServer(packet);
                }
            }
        }
    }

    /**
     * Called by handleBeamUpdate when the combo countdown ends. The missile count was checked only
     * in fireMissile when the countdown began, so here the full getMissileUse amount is subtracted
     * without a check. Combo types that allow continuous fire also set held, and each later tick
     * with fire down keeps the combo going.
     */
    public static void fireCombo() {
        EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        MC3DataPlayer.get(player);
        ItemStack stack;
        if ((stack = player.func_70694_bm()) != null) {
            if (stack.func_77973_b() instanceof IBeam) {
                IBeam iBeam = (IBeam) stack.func_77973_b();
                BeamType mode = iBeam.getBeamType(stack);
                if (mode.canContinuousFireCombo()) {
                    held = true;
                }
                Main.network.sendToServer(new ComboFirePacket());
                if (!player.field_71075_bZ.field_75098_d) {
                    iBeam.changeMissiles(stack, -mode.getMissileUse());
                }
                cooldown = mode.fireComboCooldown();
            }
        }
    }

    /**
     * Sets every entry of the current world provider's field_76573_f array to 1.0; onClientTick
     * calls it on every tick a night-vision visor is active.
     */
    @SideOnly(Side.CLIENT)
    public void enableNightVision() {
        float[] brightness = Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76573_f;
        for (int i = 0; i < brightness.length; i++) {
            brightness[i] = 1.0f;
        }
    }

    /**
     * Called once after leaving those visors; it passes the world to the provider's func_76558_a
     * and skips the call when the world or provider is null.
     */
    @SideOnly(Side.CLIENT)
    public void disableNightVision() {
        if (Minecraft.func_71410_x().field_71441_e != null) {
            if (Minecraft.func_71410_x().field_71441_e.field_73011_w != null) {
                Minecraft.func_71410_x().field_71441_e.field_73011_w.func_76558_a(Minecraft.func_71410_x().field_71441_e);
            }
        }
    }
}
