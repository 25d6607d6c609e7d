package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import cylatec.LogBookEntries;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.client.gui.component.GuiLogbookButton;
import cylatec.utils.LocalizedResourceLocation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;

/**
 * Class that handles rendering the logbook GUI
 **/
@SideOnly(Side.CLIENT)
public class GuiLogBook extends GuiScreen {

    private static final int margin = 5;
    protected static final ResourceLocation logbookTextures = new ResourceLocation("mc3", "textures/gui/logbook.png");

    /**
     * All of the buttons for the left side of the screen
     */
    private GuiLogbookButton categoryUp;
    private GuiLogbookButton category1;
    private GuiLogbookButton category2;
    private GuiLogbookButton category3;
    private GuiLogbookButton category4;
    private GuiLogbookButton category5;
    private GuiLogbookButton category6;
    private GuiLogbookButton category7;
    private GuiLogbookButton category8;
    private GuiLogbookButton category9;
    private GuiLogbookButton categoryDown;
    private GuiLogbookButton categoryBack;

    /**
     * The buttons for page up and down
     */
    private GuiLogbookButton pageUp;
    private GuiLogbookButton pageDown;

    /**
     * The text that will be rendered
     */
    private List<String> text = new ArrayList<String>();

    /**
     * Previously selected categories in order
     */
    private List<String> trace = new ArrayList<String>();

    /**
     * The current map of options that is open
     */
    private Map<String, Object> map = LogBookEntries.map;

    /**
     * The number of categories to skip at the beginning of the current map
     */
    private int start = 0;

    /**
     * The number of lines of text to skip at the beginning
     */
    private int lineStart = 0;

    /**
     * The file to load text from that is open currently
     */
    private String file = "";

    /**
     * The current map's key string when the map was retrieved from the main {@link Map}
     */
    private String current = "";

    /**
     * Dot-separated path of the opened categories, used as a prefix for entry keys
     */
    private String form = "";

    /**
     * Base folder of the text files
     */
    private String path;

    /**
     * Keys for buttons at the moment
     */
    private String[] keys = new String[9];

    /**
     * Number of lines per page
     */
    private int linesPerPage;

    /**
     * Initialization on GUI creation
     */
    public void func_73866_w_() {
        //logbook text dimensions
        linesPerPage = (this.field_146295_m - 40 - margin * 2) / 12;

        path = ("texts/");
        //Create buttons
        field_146292_n.clear();

        double y = 0;
        // Twelve equal rows (Up, nine categories, Down, Back) fill the full screen height. Each
        // height is (int)(y + h) - (int)y so rounding never piles up. For example, at height 250,
        // h is 20.83 and the rows start at 0, 20, 41, 62 with heights 20, 21, 21.
        double h = this.field_146295_m / 12.0;

        this.categoryUp = new GuiLogbookButton(1, 0, (int) y, 160, (int) (y + h) - (int) y, "Up");
        this.field_146292_n.add(categoryUp);

        this.category1 = new GuiLogbookButton(2, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c1");
        this.field_146292_n.add(category1);

        this.category2 = new GuiLogbookButton(3, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c2");
        this.field_146292_n.add(category2);

        this.category3 = new GuiLogbookButton(4, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c3");
        this.field_146292_n.add(category3);

        this.category4 = new GuiLogbookButton(5, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c4");
        this.field_146292_n.add(category4);

        this.category5 = new GuiLogbookButton(6, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c5");
        this.field_146292_n.add(category5);

        this.category6 = new GuiLogbookButton(7, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c6");
        this.field_146292_n.add(category6);

        this.category7 = new GuiLogbookButton(8, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c7");
        this.field_146292_n.add(category7);

        this.category8 = new GuiLogbookButton(9, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c8");
        this.field_146292_n.add(category8);

        this.category9 = new GuiLogbookButton(10, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "c9");
        this.field_146292_n.add(category9);

        this.categoryDown = new GuiLogbookButton(11, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "Down");
        this.field_146292_n.add(categoryDown);

        this.categoryBack = new GuiLogbookButton(12, 0, (int) (y += h), 160, (int) (y + h) - (int) y, "Back");
        this.field_146292_n.add(categoryBack);

        this.pageUp = new GuiLogbookButton(13, 160, 0, this.field_146294_l - 160, 20, "Up");
        this.field_146292_n.add(pageUp);

        this.pageDown = new GuiLogbookButton(14, 160, this.field_146295_m - 20, this.field_146294_l - 160, 20, "Down");
        this.field_146292_n.add(pageDown);

        //Load text from file (default "Main.txt")
        if (file.equals(""))
            loadText("Main.txt");
        else
            loadText(file);

        //Fix buttons to display the current list
        setButtons();
    }

    /**
     * Called when a button is pressed
     */
    protected void func_146284_a(GuiButton button) {
        if (button.field_146124_l) {
            if (button == categoryUp) {
                // Up is enabled only when start > 0, and start only moves in steps of 9, so it
                // never goes negative.
                start -= 9;
                setButtons();

            } else if (button == categoryDown) {
                // Down is enabled only when setButtons found a tenth key past the current nine.
                start += 9;
                setButtons();

            } else if (button == categoryBack) {
                goBack();

            } else if (button == pageUp) {
                lineStart -= linesPerPage;
                if (lineStart < 0)
                    lineStart = 0;
                // Up stays enabled while any line lies above the current first line.
                pageUp.field_146124_l = lineStart > 0;
                pageDown.field_146124_l = lineStart + linesPerPage < text.size();

            } else if (button == pageDown) {
                pageUp.field_146124_l = true;
                lineStart += linesPerPage;
                // Clamp so the last page is full rather than scrolling past the end. Down is
                // enabled only when there are more lines than one page, so lineStart stays above 0
                // here.
                if (lineStart + linesPerPage >= text.size()) {
                    pageDown.field_146124_l = false;
                    lineStart = text.size() - linesPerPage;
                }
            } else
                goToKey(keys[button.field_146127_k - 2]);
        }
    }

    /**
     * Go back one level - has a special case: if you're at the top, close the menu
     */
    private void goBack() {
        // An empty current means the root map is open, so Back closes the screen instead.
        if (current.equals(""))
            exitGui();
        else {
            //Reset
            map = LogBookEntries.map;
            start = 0;
            lineStart = 0;

            //Copy the trace of parent categories and clear it
            ArrayList<String> parents = new ArrayList<String>();
            // The trace is copied before clearing because goToKey appends to trace while it is
            // replayed.
            parents.addAll(trace);
            trace.clear();
            // current and form must be empty before the replay, or goToKey would push the old key
            // and extend the old prefix.
            current = "";
            form = "";

            //Load current main and go back to where it was
            loadText("Main.txt");
            // Replaying from the root rebuilds map, form, current and trace for the parent. trace
            // holds the ancestors of current but not current itself, so the replay stops one level
            // higher.
            for (String key : parents)
                goToKey(key);

            setButtons();
        }
    }

    /**
     * Action that happens when you select a category
     */
    private void goToKey(String key) {
        //Get the value associated with the key
        Object value = map.get(key);
        //If the value is a string, draw it
        if (value instanceof String)
            loadText((String) value);

            //If it is a map, go down a level
        else if (value instanceof Map) {
            //Add the current key to the trace
            if (current != "")
                trace.add(current);
                //Update current
            current = key;
            //Add to form (hidden logbook selection marker)
            form += current + ".";

            //Change map and all related values and load the default text
            map = (Map<String, Object>) value;
            // Every category opens on its own Main.txt before any entry is chosen.
            loadText("Main.txt");
            start = 0;
            lineStart = 0;
            setButtons();
            // Back is enabled once any descent has happened.
            categoryBack.field_146124_l = true;
        }

        //... or who knows what went wrong
        else
            Main.LOGGER.error("failed to get valid key - " + key);
    }

    /**
     * Load text from a file
     */
    private void loadText(String textfile) {
        //Reset
        pageUp.field_146124_l = false;
        lineStart = 0;
        text.clear();
        file = textfile;
        try {
            //Current line
            String s = "";

            //Char width limit
            int charmax = this.field_146294_l - 160 - (margin * 2);

            //Load the file
            BufferedReader r = new BufferedReader(new InputStreamReader(this.field_146297_k.func_110442_L().func_110536_a(new LocalizedResourceLocation("mc3", path, "/" + textfile)).func_110527_b(), Charsets.UTF_16));

            //Add lines if they aren't null
            while ((s = r.readLine()) != null) {
                // Tabs are expanded before splitting so their width counts against charmax. One
                // file line may become several entries in text.
                s = s.replaceAll("\t", "    ");
                text.addAll(this.field_146297_k.field_71466_p.func_78271_c(s, charmax));
            }
            r.close();

        } catch (Exception e) {
            //Protest at the top of your lungs
            Main.LOGGER.error("Couldn't load entry", e);
            //Show the path of the missing file in the text area
            text.add(path + Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase() + "/" + textfile);
        }
        // Down is enabled only when the text is longer than one page.
        pageDown.field_146124_l = linesPerPage < text.size();
    }

    /**
     * Render buttons and text
     */
    public void func_73863_a(int mousex, int mousey, float partialTick) {
        //Render sidebars
        this.field_146297_k.func_110434_K().func_110577_a(logbookTextures);

        this.func_73729_b(160, 20, 0, 72, 8, 8);
        this.func_73729_b(this.field_146294_l - 8, 20, 16, 72, 8, 8);

        this.func_73729_b(this.field_146294_l - 8, this.field_146295_m - 28, 16, 88, 8, 8);
        this.func_73729_b(160, this.field_146295_m - 28, 0, 88, 8, 8);

        int k;
        // The frame is tiled from 8x8 cells. Top corners come from v 72, bottom corners from v 88,
        // and the edges and fill from v 80. Math.min trims the last tile so it never overdraws the
        // right or bottom border.
        for (k = 168; k < this.field_146294_l - 8; k += 8) {
            this.func_73729_b(k, 20, 8, 72, Math.min(8, this.field_146294_l - k - 8), 8);
            this.func_73729_b(k, this.field_146295_m - 28, 8, 88, Math.min(8, this.field_146294_l - k - 8), 8);
        }

        for (k = 28; k < this.field_146295_m - 28; k += 8) {
            this.func_73729_b(160, k, 0, 80, 8, Math.min(8, this.field_146295_m - k - 28));
            this.func_73729_b(this.field_146294_l - 8, k, 16, 80, 8, Math.min(8, this.field_146295_m - k - 28));

            for (int l = 168; l < this.field_146294_l - 8; l += 8) {
                this.func_73729_b(l, k, 8, 80, Math.min(8, this.field_146294_l - l - 8), Math.min(8, this.field_146295_m - k - 28));
            }
        }

        //Text X axis center
        int center = (this.field_146294_l - 160 - (margin * 2)) / 2;

        //Draw the text
        int h = 20 + 5;
        for (int s = lineStart; s < text.size(); s++) {
            // Lines past the bottom border are skipped but still advance h, so nothing further
            // down is drawn.
            if (h < field_146295_m - 32 - margin) { //stop drawing offscreen
                String t = text.get(s);
                // A "[C]" prefix centres the line in the text area, and the marker itself is not
                // drawn.
                if (t.startsWith("[C]"))
                    this.field_146289_q.func_78261_a(t.substring(3), 160 + margin + (center - (this.field_146289_q.func_78256_a(t.substring(3)) / 2)), h, 0);
                else {
                    // The renderer's Random is reseeded from the line index, so whatever it draws
                    // from that Random repeats on every frame for the same line.
                    field_146289_q.field_78289_c.setSeed(s * 4238972211L);
                    this.field_146289_q.func_78261_a(t, 160 + margin, h, 0);
                }
            }
            h += 12;
        }
        super.func_73863_a(mousex, mousey, partialTick);
    }

    /**
     * Default force close with escape key
     */
    protected void func_73869_a(char typedChar, int pressedKey) {
        if (pressedKey == Keyboard.KEY_ESCAPE)
            exitGui();
    }

    /**
     * Go go gadget gui destructor
     */
    private void exitGui() {
        this.field_146297_k.func_147108_a(null);
    }

    /**
     * Should the world pause when the GUI is open?
     */
    public boolean func_73868_f() {
        // Returning true pauses the world while the logbook is open.
        return true;
    }

    /**
     * Fill the category buttons with {@link #keys} from the current map
     */
    private void setButtons() {

        String key;
        Iterator<String> it = map.keySet().iterator();

        //If there is nothing to scroll past, disable the up button
        if (start > 0) {
            // Skip the keys shown on earlier pages. Button order follows the map's own key
            // iteration order.
            for (int i = 0; i < start; i++)
                if (it.hasNext())
                    it.next();
            categoryUp.field_146124_l = true;
        } else
            categoryUp.field_146124_l = false;

        //Assign a string from the map to the key if there is one, disable the button if there isn't
        if (it.hasNext()) {
            key = it.next();
            keys[0] = key;
            setButton(category1, key);
        } else {
            category1.field_146124_l = false;
            category1.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[1] = key;
            setButton(category2, key);
        } else {
            category2.field_146124_l = false;
            category2.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[2] = key;
            setButton(category3, key);
        } else {
            category3.field_146124_l = false;
            category3.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[3] = key;
            setButton(category4, key);
        } else {
            category4.field_146124_l = false;
            category4.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[4] = key;
            setButton(category5, key);
        } else {
            category5.field_146124_l = false;
            category5.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[5] = key;
            setButton(category6, key);
        } else {
            category6.field_146124_l = false;
            category6.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[6] = key;
            setButton(category7, key);
        } else {
            category7.field_146124_l = false;
            category7.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[7] = key;
            setButton(category8, key);
        } else {
            category8.field_146124_l = false;
            category8.field_146126_j = "------";
        }
        if (it.hasNext()) {
            key = it.next();
            keys[8] = key;
            setButton(category9, key);
        } else {
            category9.field_146124_l = false;
            category9.field_146126_j = "------";
        }
        // More keys after nine slots means another page exists.
        categoryDown.field_146124_l = it.hasNext();
    }

    /**
     * Format the button labels
     */
    private String format(String str) {
        return I18n.func_135052_a("log." + form + str);
    }

    /**
     * Distribute values to a button based on value
     */
    private void setButton(GuiButton b, String s) {
        EntityClientPlayerMP player = field_146297_k.field_71439_g;
        // The player capability flag shows every entry. Otherwise an entry is shown only if the
        // player holds its full dotted key, form + s.
        if ((player.field_71075_bZ.field_75098_d) || MC3DataPlayer.get(player).getEntry(form + s)) {
            b.field_146124_l = true;
            b.field_146126_j = format(s);
        } else {
            b.field_146124_l = false;
            b.field_146126_j = "??????";
        }
    }

    /**
     * Draw a section of a {@link ResourceLocation}
     * (texture coordinates scaled for a 24x96 texture)
     */
    public void func_73729_b(int x, int y, int u, int v, int w, int h) {
        // UVs are scaled for a 24x96 texture (1/24 and 1/96). For example, u 16 with w 8 maps to
        // 0.667..1.0.
        float f = 0.041666668F;
        float f1 = 0.010416667F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + h, this.field_73735_i, (u + 0) * f, (v + h) * f1);
        tessellator.func_78374_a(x + w, y + h, this.field_73735_i, (u + w) * f, (v + h) * f1);
        tessellator.func_78374_a(x + w, y + 0, this.field_73735_i, (u + w) * f, (v + 0) * f1);
        tessellator.func_78374_a(x + 0, y + 0, this.field_73735_i, (u + 0) * f, (v + 0) * f1);
        tessellator.func_78381_a();
    }
}
