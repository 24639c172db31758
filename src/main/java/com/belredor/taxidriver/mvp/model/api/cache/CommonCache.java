package com.belredor.taxidriver.mvp.model.api.cache;

import com.belredor.taxidriver.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * @LifeCache 可用于给具体的某一请求设置缓存时间,该注解设置的缓存时间将会覆盖全局缓存时间
     * @param users 将需要被缓存的 Observable 传入,rxCache 会使用 Transfermer 转换该 Observable 的数据
     * @param dynamicKey 用于当需要为每个缓存设置特定的 key(和缓存文件)时使用,如果这里传入有效的 key,该 key 将会覆盖原有的 key
     * @param evictProvider 用于是否清空该缓存,如果为 true,rxcache 将会清除该缓存对应的文件和在内存中的引用
     * @return 返回被 Transfermer 处理过的 Observable,所以这里需要返回 Observable<Reply<List<User>>>
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey dynamicKey, EvictProvider evictProvider);
}
