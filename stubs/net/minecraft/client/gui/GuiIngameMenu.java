package net.minecraft.client.gui;

/** Stand-in for the game's pause menu: its title, no buttons. */
public class GuiIngameMenu extends GuiScreen {
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_73732_a(field_146289_q, "Game menu", field_146294_l / 2, 40, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
