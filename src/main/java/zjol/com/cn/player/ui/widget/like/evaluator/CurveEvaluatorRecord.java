/*
 * Hands out cubic curve evaluators, creating and caching a new one for each of the first 100
 * calls, then reusing random cached ones.
 */
package zjol.com.cn.player.ui.widget.like.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;
import android.util.SparseArray;

import java.util.Random;

public class CurveEvaluatorRecord {

    private final static int CACHE_LIMIT = 100;

    private SparseArray<TypeEvaluator<PointF>> evaluatorCache = new SparseArray<>();

    private final Random random = new Random();
    private int count;

    private TypeEvaluator<PointF> createEvaluator(PointF control1, PointF control2) {
        return new ThreeCurveEvaluator(control1, control2);
    }

    public void clearCache() {
        if (evaluatorCache != null) {
            evaluatorCache.clear();
            evaluatorCache = null;
        }
    }

    public TypeEvaluator<PointF> getEvaluator(PointF control1, PointF control2) {
        TypeEvaluator<PointF> evaluator;
        // Calls 1 to 100 store a new evaluator under keys 1 to 100. From call 101 on, the given
        // control points are ignored and a random key in 1 to 100 is looked up: nextInt() of -250
        // gives -50, abs 50, key 51.
        if (++count > CACHE_LIMIT) {
            int index = 1 + Math.abs(random.nextInt() % 100);
            evaluator = evaluatorCache.get(index);// 随机获取
        } else {
            evaluator = createEvaluator(control1, control2);
            evaluatorCache.put(count, evaluator);// 新的缓存一个
        }
        return evaluator;
    }
}
