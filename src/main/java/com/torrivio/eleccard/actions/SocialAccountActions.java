/*
 * Action keys for social account detail and consumption queries.
 */
package com.torrivio.eleccard.actions;

public interface SocialAccountActions {

    String ACTION_QUERY_SOCIAL_ACCOUNT_DETAIL = "query_social_account_detail";
    String ACTION_QUERY_SOCIAL_CONSUME="action_query_social_consume";
}
