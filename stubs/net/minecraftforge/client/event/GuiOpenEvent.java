package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;

/** Stand-in for the mod loader's event posted before a screen opens; a handler may swap the screen. */
public class GuiOpenEvent {
    private GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public GuiScreen getGui() {
        return gui;
    }

    public void setGui(GuiScreen gui) {
        this.gui = gui;
    }
}
