/*
 * Lists the AI channel module kinds, each paired with a numeric type code from 1 to 9.
 */
package zjol.com.cn.news.ai.model

/**
 * Description:AI频道模块类型
 */
enum class AIChannelItemType(val type: Int) {
    /**
     * Each type is one more than the ordinal: ordinal 0 gives type 1.
     */
    AI_DAILY_PAPER(1),
    AI_ASSISTANT(2),
    AI_BROADCAST(3),
    AI_SEARCH_DOCUMENT(4),
    TIDE_HELP(5),
    AI_CREATION(6),
    TIDE_SHOT(7),
    DIGITAL_JOURNALIST(8),
    AI_AVATAR(9),
}
