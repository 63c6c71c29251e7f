package app.run2

import androidx.compose.ui.graphics.Color

// Colours of the run screens: the dark greys and SheetTheme's gold, mint, blue and purple.
object RunColors {
    val screenBackground = Color(0xFF1C1C1F)
    val cardBackground = Color(0xFF222226)
    val buttonBackground = Color(0xFF2A2A2F)
    val cardBorder = Color(0x14FFFFFF)
    val divider = Color(0x14FFFFFF)
    val highlight = Color(0xFF8CEDA6)
    val accent = highlight
    val warning = Color(0xFFF2C766)
    val walkColor = Color(0xFF8CC7F7)
    val repeatColor = Color(0xFFA68CF2)
    // Large numerals and the pause button.
    val numerals = Color.White
}
