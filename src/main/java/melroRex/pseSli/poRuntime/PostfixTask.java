package melroRex.pseSli.poRuntime;

class PostfixTask implements Runnable {
    final String first;
    final String second;

    PostfixTask(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public void run() {
        qualParallelAss.fiePostfix(this.first, this.second);
    }
}
