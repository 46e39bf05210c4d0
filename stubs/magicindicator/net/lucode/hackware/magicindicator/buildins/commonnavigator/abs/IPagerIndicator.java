/*
 * Stand-in for the MagicIndicator library's IPagerIndicator: a view that marks the selected page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position, int totalCount);
}
