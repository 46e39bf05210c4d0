/*
 * The page type returned by getFlowingWaterList, its content being ContentBean rows.
 */
package com.example.dishesdifferent.domain;

public class FlowingWaterBean extends PageEntity<ContentBean> {
}
