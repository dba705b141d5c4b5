// Stand-in for Google Mobile Ads (an ad service no registry here serves): the reward of a watched video.
package com.google.android.gms.ads.reward;

/**
 * Has no type or amount, unlike Google's, which offers getType and getAmount.
 */
public class RewardItem {
}
