// Stand-in for the camera SDK's result callback (com.taltalia.publico.common.LoadListener), written from qvclass's calls.
package com.taltalia.publico.common;

import com.taltalia.publico.entity.QvResult;

public interface LoadListener<T> {
    void onResult(QvResult<T> result);
}
