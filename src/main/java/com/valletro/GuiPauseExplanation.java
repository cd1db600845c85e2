/*
 * Shows a one-time notice over the pause menu saying auto-pause is on, with a checkbox to suppress
 * it and a Continue button. BorderlessMod.onGuiOpen creates this screen around the menu. Continue
 * reopens the wrapped menu, which onGuiOpen lets through because the current screen is this
 * explanation. A ticked checkbox clears ModConfig.showPauseExplanation and saves the config, so
 * the wrapper isn't created again.
 */
package com.valletro;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.config.GuiCheckBox;

public class GuiPauseExplanation extends GuiScreen {
    /**
     * Drawn behind this screen and reopened on Continue; when null, the default background is
     * drawn instead.
     */
    private final GuiIngameMenu parent;
    private GuiCheckBox dontShowAgainCheckbox;
    private GuiButton continueButton;

    public GuiPauseExplanation(GuiIngameMenu parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (parent != null) {
            // The parent receives this screen's own field_146297_k, field_146294_l and
            // field_146295_m, so it can be drawn underneath with the same values.
            parent.func_146280_a(field_146297_k, field_146294_l, field_146295_m);
        }
        
        // Controls are placed relative to the centre: on a 400-wide screen, centerX is 200 and the
        // 200-wide Continue button spans 100 to 300.
        int centerX = this.field_146294_l / 2;
        int centerY = this.field_146295_m / 2;

        this.dontShowAgainCheckbox = new GuiCheckBox(0, centerX - 60, centerY + 20, "Don't show this again", false);
        this.field_146292_n.add(this.dontShowAgainCheckbox);

        this.continueButton = new GuiButton(1, centerX - 100, centerY + 45, 200, 20, "Continue");
        this.field_146292_n.add(this.continueButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Only Continue (id 1) acts; the checkbox (id 0) is read only at that moment.
        if (button.field_146127_k == 1) {
            if (this.dontShowAgainCheckbox.isChecked()) {
                ModConfig.showPauseExplanation = false;
                ConfigManager.sync(BorderlessMod.MODID, Config.Type.INSTANCE);
            }
            // Returns to the wrapped menu; onGuiOpen won't wrap it again because this explanation
            // is still the current screen.
            this.field_146297_k.func_147108_a(this.parent);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (parent != null) {
            // Passing -1,-1 as the pointer position keeps it off every parent button while the
            // overlay is shown.
            parent.func_73863_a(-1, -1, partialTicks);
        } else {
            this.func_146276_q_();
        }
        
        int centerX = this.field_146294_l / 2;
        int centerY = this.field_146295_m / 2;
        
        // Draw background box
        func_73734_a(centerX - 160, centerY - 60, centerX + 160, centerY + 80, 0xF0000000);
        
        // The box is 320 by 140, reaching 60 above and 80 below centre, enough for three lines and
        // for Continue at +45 with height 20, ending at +65.
        this.func_73732_a(this.field_146289_q, "Borderless Windowed: Auto-pause is ENABLED.", centerX, centerY - 40, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "When you alt-tab, the game will pause by default.", centerX, centerY - 20, 0xAAAAAA);
        this.func_73732_a(this.field_146289_q, "You can disable this anytime in Mod Options.", centerX, centerY, 0xAAAAAA);

        // The superclass call comes last so the checkbox and button render above the box.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
