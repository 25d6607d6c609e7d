/*
 * Shows an options screen for the mod's client settings as two columns of toggle buttons and
 * sliders, with Done and Cancel at the bottom. The boolean fields copy ClientSettings when the
 * screen is constructed, and each toggle press flips one copy and relabels its button, so nothing
 * outside the screen changes until Done. Done copies the toggles and slider values into
 * ClientSettings, sends a config packet to the server, writes each value into the client
 * configuration and saves it, then falls through into Cancel's branch, which reopens the parent
 * screen. Cancel by itself discards the copies.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.Main;
import cylatec.client.ClientProxy;
import cylatec.client.ClientSettings;
import cylatec.client.gui.component.GuiSliderFloat;
import cylatec.client.gui.component.GuiSliderInt;
import cylatec.networking.server.ClientConfigPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

/**
 * Button ids 100, 104 and 110 belong to the sliders; the action handler has no case for them, so
 * their values are read only when Done is pressed.
 */
@SideOnly(Side.CLIENT)
public class GuiMetroidOptions extends GuiScreen
{
    /**
     * A reference to the screen object that created this. Used for navigating between screens.
     */
    private GuiScreen parentGuiScreen;
    /**
     * Built at field initialisation and again in func_73866_w_, so the title is localized afresh
     * each time the screen is laid out.
     */
    protected String screenTitle = I18n.func_135052_a("options.mc3.options");
    /**
     * Reference to the GameSettings object.
     */
    private GameSettings guiGameSettings;
    private GuiSliderFloat hudOpa;
    private GuiSliderInt radarw;
    private GuiSliderInt preloaded_buffers;
    
    //Buttons
    private GuiButton hud, radar, model, swap, models, icon, renderItems, rescale;

    //Args
    private boolean showHUD = ClientSettings.renderHUD;
    private boolean showRadar = ClientSettings.renderRadar;
    private boolean useModel = ClientSettings.useVariaModelMH;
    private boolean useModels = ClientSettings.useModels;
    
    /**
     * Like the fields above, these are read from ClientSettings once per screen instance, so
     * opening the screen again after Cancel starts from the saved settings.
     */
    private boolean swapBeam = ClientSettings.beamSwap;
    private boolean p2icon = ClientSettings.p2icon;
    private boolean showItems = ClientSettings.renderItems;
    private boolean rescaleHUD = ClientSettings.rescaleHUD;

    /**
     * Creates the options screen with the screen to return to and the game settings
     */
    public GuiMetroidOptions(GuiScreen parent, GameSettings settings){
        this.parentGuiScreen = parent;
        this.guiGameSettings = settings;
    }

    /**
     * Put the stuff on the screen
     */
    public void func_73866_w_()
    {
        this.screenTitle = I18n.func_135052_a("options.mc3.options");
        this.field_146292_n.clear();

        // Rows are 24 pixels apart starting at height/6 - 12, with a left column at width/2 - 155
        // and a right one at width/2 + 5, each 150 wide; for a width of 320 the columns start at x
        // 5 and x 165, leaving a 10 pixel gap. The opacity slider spans 0.0 to 1.0 and starts at
        // ClientSettings.hudopa.
        this.hudOpa = new GuiSliderFloat("options.mc3.hudOpa", 100, this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 12, 0.0F, 1.0F, ClientSettings.hudopa);
        this.field_146292_n.add(hudOpa);
        
        // The local boolean is passed as a format argument to the localized string, so the label
        // shows the current state.
        this.rescale = new GuiButton(101, this.field_146294_l / 2 + 5, this.field_146295_m / 6 - 12, 150, 20, I18n.func_135052_a("options.mc3.rescalehud", rescaleHUD));
        this.field_146292_n.add(rescale);
        
        this.radar = new GuiButton(102, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a("options.mc3.radar", showRadar));
        this.field_146292_n.add(radar);
        
        this.hud = new GuiButton(103, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a("options.mc3.hud", showHUD));
        this.field_146292_n.add(hud);
        
        // Radar width slider spans 1 to 30 and starts at ClientSettings.radarW.
        this.radarw = new GuiSliderInt("options.mc3.radarw", 104, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 36, 1, 30, ClientSettings.radarW);
        this.field_146292_n.add(radarw);
        
        this.model = new GuiButton(105, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 36, 150, 20, I18n.func_135052_a("options.mc3.model", useModel));
        this.field_146292_n.add(model);
        
        this.models = new GuiButton(106, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 60, 150, 20, I18n.func_135052_a("options.mc3.models", useModels));
        this.field_146292_n.add(models);
        
        this.swap = new GuiButton(107, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 60, 150, 20, I18n.func_135052_a("options.mc3.swap", swapBeam));
        this.field_146292_n.add(swap);
        
        this.renderItems = new GuiButton(108, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 84, 150, 20, I18n.func_135052_a("options.mc3.showitems", showItems));
        this.field_146292_n.add(renderItems);
        
        this.icon = new GuiButton(109, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 84, 150, 20, I18n.func_135052_a("options.mc3.icon", p2icon));
        this.field_146292_n.add(icon);
        
        // Buffer slider spans 3 to 20 and starts at ClientSettings.preloaded_buffers.
        this.preloaded_buffers = new GuiSliderInt("options.mc3.buffers", 110, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 108, 3, 20, ClientSettings.preloaded_buffers);
        this.field_146292_n.add(preloaded_buffers);
        
        // Done and Cancel sit at height/6 + 168, two row steps below the last slider at height/6 +
        // 108.
        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 168, 150, 20, I18n.func_135052_a("gui.done")));
        this.field_146292_n.add(new GuiButton(201, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 168, 150, 20, I18n.func_135052_a("gui.cancel")));
    }

    /**
     * Update the buttons :)
     */
    protected void func_146284_a(GuiButton button) {
        // Acts only when the pressed button is enabled; the button id picks the branch.
        if (button.field_146124_l) {
            switch (button.field_146127_k) {
                case 101:
                    // The assignment inside the call flips the local copy first and then formats
                    // the new value into the label; each toggle case below repeats this pattern.
                    this.rescale.field_146126_j = I18n.func_135052_a("options.mc3.rescalehud", rescaleHUD = !rescaleHUD);
                    break;
                case 102:
                    this.radar.field_146126_j = I18n.func_135052_a("options.mc3.radar", showRadar = !showRadar);
                    break;
                case 103:
                    this.hud.field_146126_j = I18n.func_135052_a("options.mc3.hud", showHUD = !showHUD);
                    break;
                case 105:
                    this.model.field_146126_j = I18n.func_135052_a("options.mc3.model", useModel = !useModel);
                    break;
                case 106:
                    this.models.field_146126_j = I18n.func_135052_a("options.mc3.models", useModels = !useModels);
                    break;
                case 107:
                    this.swap.field_146126_j = I18n.func_135052_a("options.mc3.swap", swapBeam = !swapBeam);
                    break;
                case 108:
                    this.renderItems.field_146126_j = I18n.func_135052_a("options.mc3.showitems", showItems = !showItems);
                    break;
                case 109:
                    this.icon.field_146126_j = I18n.func_135052_a("options.mc3.icon", p2icon = !p2icon);
                    break;
                case 200:
    					
                    //Client settings
                    ClientSettings.hudopa = hudOpa.value;
                    // The local copies reach ClientSettings only in this branch, so toggles made
                    // before Cancel are lost.
                    ClientSettings.rescaleHUD = rescaleHUD;
                    ClientSettings.renderHUD = showHUD;
                    ClientSettings.renderRadar = showRadar;
                    ClientSettings.useVariaModelMH = useModel;
                    ClientSettings.radarW = radarw.value;
                    ClientSettings.beamSwap = swapBeam;
                    ClientSettings.useModels = useModels;
                    ClientSettings.p2icon = p2icon;
                    ClientSettings.renderItems = showItems;
                    ClientSettings.preloaded_buffers = preloaded_buffers.value;

                    //Server settings
                    Main.network.sendToServer(ClientConfigPacket.getConfigPacket());

                    //Config
                    setConfig("HUD", "enabled", true, "render the helmet HUD.", showHUD);
                    // Each setConfig call fetches the property, creating it with the default and
                    // the annotated comment if absent, then overwrites it with the chosen value;
                    // the save after these calls writes them all at once.
                    setConfig("HUD", "rescale", true, "stretch the HUD to fit the screen", rescaleHUD);
                    setConfig("HUD", "opacity", 0.5, 0.0, 1.0, "opacity of the HUD.", hudOpa.value);
                    setConfig("HUD", "radar", true, "render the HUD radar.", showRadar);
                    setConfig("HUD", "width", 15, 1, 30, "width of the HUD radar.", radarw.value);

                    setConfig("armor_models", "enabled", true, "Use custom armor models.", useModels);
                    setConfig("armor_models", "hq_models", false, "Use the Varia/Gravity/Phazon Suit model created by Suit_Modeler.", useModel);

                    setConfig("misc", "swap_beam_functions", false, "Swap the functions of use/attack for the beam.", swapBeam);
                    setConfig("misc", "prime_2_icon", true, "Use the Metroid Prime 2 powerbeam icon.", p2icon);
                    setConfig("misc", "render_pipe_items", true, "render items in pipes.", showItems);
                    setConfig("misc", "preloaded_buffers", 10, 2, 20, "maximum number of sound buffers a looped player can queue before waiting - higher numbers reduce/eliminate stuttering for a small RAM cost.", preloaded_buffers.value);
    				
                    //SAVE
                    ClientProxy.clientConfig.save();	
                // Case 200 has no break, so after saving it continues here and also returns to the
                // parent screen; Cancel reaches here directly without writing anything.
                case 201:
                    this.field_146297_k.func_147108_a(this.parentGuiScreen);
                default:
                    break;
            }

        }
    }
    
    //Set config values of each type

    /**
     * bool
     */
    private static void setConfig(String category, String key, boolean defValue, String comment, boolean value){
        // Appends the default to the comment, e.g. "render the HUD radar. [default: true]", before
        // setting the value.
        ClientProxy.clientConfig.get(category, key, defValue, comment+" [default: "+defValue+"]").setValue(value);
    }

    /**
     * int
     */
    private static void setConfig(String category, String key, int defValue, int minValue, int maxValue, String comment, int value){
        // For the radar width the stored comment becomes "width of the HUD radar. [range: 1 ~ 30,
        // default: 15]".
        ClientProxy.clientConfig.get(category, key, defValue, comment+" [range: "+minValue+" ~ "+maxValue+", default: "+defValue+"]").setValue(value);
    }

    /**
     * double
     */
    private static void setConfig(String category, String key, double defValue, double minValue, double maxValue, String comment, float value){
        // Takes the slider's float while the default and range are doubles; for opacity the
        // comment ends with "[range: 0.0 ~ 1.0, default: 0.5]".
        ClientProxy.clientConfig.get(category, key, defValue, comment+" [range: "+minValue+" ~ "+maxValue+", default: "+defValue+"]").setValue(value);
    }

    /**
     * Paint the portrait
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The background is drawn first so the title and buttons appear over it; the title is then
        // centred at y 5 in white and super draws the buttons.
        func_146276_q_();
        func_73732_a(field_146289_q, this.screenTitle, this.field_146294_l / 2, 5, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
