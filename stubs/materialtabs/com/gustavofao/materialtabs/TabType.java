// Stand-in for the MaterialTabs library (com.gustavofao.materialtabs): how a tab shows its page.
package com.gustavofao.materialtabs;

public enum TabType {
    TEXT_ONLY, TEXT_ICON
}
